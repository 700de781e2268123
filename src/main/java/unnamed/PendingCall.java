/*
 * Wraps one listener with its delivery state: whether it is done, whether it is pending, and the
 * code last given to it.
 */
package unnamed;

/**
 * A listener registered with PayLauncher2's queue mode.
 */
public final class PendingCall {
    public final Object listener;
    public boolean done;
    public boolean pending;
    public int code;
    public final Source source;

    public PendingCall(Object listener) {
        this.listener = listener;
        // The source always hands back the listener this call was built with.
        this.source = () -> this.listener;
    }

    public interface Source {
        Object provide();
    }
}
