package unnamed;

/** Stand-in for a keyed session message bus of a plug-in library. */
public interface Messenger {
    void deliver(Object key, Message message);

    void deliverUpdate(Object key, Update update);
}
