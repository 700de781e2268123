package unnamed;

/**
 * Opens the H5 cashier with the config source and the H5Config the fetch gave.
 */
public interface FailureCallback {
    void open(ConfigSource mode, Object params);
}
