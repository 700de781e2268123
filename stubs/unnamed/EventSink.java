package unnamed;

/**
 * Stand-in for the Flutter embedding's EventChannel.EventSink.
 * The receiving end of an event stream to the UI side: each event, an error, or the end.
 */
public interface EventSink {

    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
