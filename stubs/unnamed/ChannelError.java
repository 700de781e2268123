package unnamed;

/**
 * Stand-in for the Flutter embedding's FlutterException.
 * An error answered on a channel, with its code, message and details.
 */
public class ChannelError extends RuntimeException {

    public final String code;
    public final String message;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
