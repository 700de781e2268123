package unnamed;

/** Stand-in for a queue of pending callbacks of a plug-in library. */
public interface PendingQueue {
    void flushPending();

    void enqueue(int flags, PendingCallback callback, PendingReceiver receiver);

    void notifyMatching(PendingCallback callback);
}
