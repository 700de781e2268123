/*
 * Immutable pair of a numeric error code and its message text.
 */
package unnamed;

public final class ErrorDetails {
    public final int code;
    public final String message;

    public ErrorDetails(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
