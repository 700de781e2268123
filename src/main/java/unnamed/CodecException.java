/*
 * Subclass of BaseException that only passes a message, a cause, or both on to its parent
 * constructors.
 */
package unnamed;

public final class CodecException extends BaseException {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
