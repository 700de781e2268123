package unnamed;

/**
 * A vendor OAID lookup that gave no id.
 */
public class OaidException extends RuntimeException {

    public OaidException(String message) {
        super(message);
    }
}
