package unnamed;

/** Stand-in for the receiver of a pending delivery of a plug-in library. */
public interface PendingReceiver {
    void deliver(int flags, Object data);
}
