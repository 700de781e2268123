package unnamed;

/**
 * Stand-in for Kotlin's Result.exceptionOrNull.
 * Helpers for caught failures.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The throwable a failure result holds, or null for none. */
    public static Throwable unwrap(Failure failure) {
        return failure != null ? failure.exception : null;
    }
}
