package unnamed;

/** Stands for the future library's stackless sentinel throwables behind Failure's two constants. */
public final class FailureThrowable extends Throwable {
    public FailureThrowable(String message, int kind) {
        super(message);
    }
}
