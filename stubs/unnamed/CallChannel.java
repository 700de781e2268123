package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel.
 * A named method channel on the {@link MessageBus}: calls sent under {@link #name} are decoded with
 * {@link #codec} and handed to the handler set here.
 */
public final class CallChannel {

    public final MessageBus messenger;
    public final String name;
    public final CallCodec codec;

    public CallChannel(MessageBus messenger, String name, CallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new DynamicHolder(1, handler, this));
    }
}
