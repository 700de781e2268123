package unnamed;

/**
 * Stand-in for the Flutter embedding's EventChannel sink, which sends each event on the messenger.
 * An {@link EventSink} that sends each event as a success envelope on a {@link MessageBus} channel.
 */
public final class BusEventSink implements EventSink {

    private final MessageBus bus;
    private final String channel;

    public BusEventSink(MessageBus bus, String channel) {
        this.bus = bus;
        this.channel = channel;
    }

    @Override
    public void success(Object event) {
        bus.send(channel, SharedCodecs.DEFAULT.encodeSuccessEnvelope(event), reply -> { });
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        bus.send(channel, SharedCodecs.DEFAULT.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), reply -> { });
    }

    @Override
    public void endOfStream() {
        bus.send(channel, null, reply -> { });
    }
}
