package unnamed;

/** Stand-in for the reply of a basic message channel (Flutter BasicMessageChannel.Reply). */
public interface ReplySink {
    void reply(Object reply);
}
