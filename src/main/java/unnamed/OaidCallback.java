package unnamed;

/**
 * Receives the outcome of one vendor OAID lookup.
 */
public interface OaidCallback {

    void onOaid(String oaid);

    void onError(Exception error);
}
