package unnamed;

/**
 * A failed result: holds the throwable a call ended with.
 */
public final class WrappedException {
    public final Throwable exception;

    public WrappedException(Throwable exception) {
        this.exception = exception;
    }
}
