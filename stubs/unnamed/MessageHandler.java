package unnamed;

/** Stand-in for a basic message channel's handler (Flutter BasicMessageChannel.MessageHandler). */
public interface MessageHandler {
    void handleMessage(Object message, ReplySink reply);
}
