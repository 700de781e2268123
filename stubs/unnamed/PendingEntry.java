package unnamed;

/** Stand-in for one pending delivery of a plug-in library. */
public final class PendingEntry {
    public final int flags;
    public final PendingCallback callback;
    public final PendingReceiver receiver;

    public PendingEntry(int flags, PendingCallback callback, PendingReceiver receiver) {
        this.flags = flags;
        this.callback = callback;
        this.receiver = receiver;
    }
}
