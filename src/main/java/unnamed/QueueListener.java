package unnamed;

/**
 * Receives what PayLauncher2's queue mode hands on when it finishes.
 */
public interface QueueListener {
    void dispatch(int code, Object result);
}
