/*
 * Wraps a Throwable as a failure value, and the constructor's getClass() call rejects null. Two
 * shared instances carry fixed FailureThrowable messages, one for a future that could not finish
 * and one for a null exception.
 */
package unnamed;

public final class Failure {
    public static final Failure FINISH_FAILURE;
    public static final Failure NULL_EXCEPTION_FAILURE;
    public final Throwable exception;

    static {
        FINISH_FAILURE = new Failure(new FailureThrowable("Failure occurred while trying to finish a future.", 0));
        NULL_EXCEPTION_FAILURE = new Failure(new FailureThrowable("Failure.exception is unexpectedly null.", 1));
    }

    public Failure(Throwable th) {
        super();
        th.getClass();
        this.exception = th;
    }
}
