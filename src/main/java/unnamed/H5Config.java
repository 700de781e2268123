package unnamed;

/**
 * The H5 cashier setting of the merchant config: mode 1 opens the H5 page, url is the page to open.
 * Neither is checked at construction.
 */
public final class H5Config {
    public final int mode;
    public final String url;

    public H5Config(int mode, String url) {
        this.mode = mode;
        this.url = url;
    }
}
