package unnamed;

/** Stand-in for a pigeon basic message channel (Flutter BasicMessageChannel). */
public final class PigeonChannel {
    public final MessageBus messenger;
    public final String name;
    public final MessageCodec codec;

    /**
     * Drops the task queue, which Flutter keeps for incoming-message handlers.
     */
    public PigeonChannel(MessageBus messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyHandler reply) {
        messenger.send(name, codec.encodeMessage(message),
                bytes -> reply.onMessage(bytes == null ? null : codec.decodeMessage(bytes)));
    }
}
