package unnamed;

/** Stand-in for a pending callback of a plug-in library. */
public interface PendingCallback {
    void complete();
}
