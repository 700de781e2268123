// Stand-in for the Flutter embedding's BasicMessageChannel.MessageHandler (library internals).
package unnamed;

public interface MessageHandler {

    void handleMessage(Object message, ReplySink reply);
}
