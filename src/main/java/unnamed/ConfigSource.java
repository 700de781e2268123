package unnamed;

/**
 * Where the merchant config of an H5 launch came from; value is logged as config_source.
 */
public enum ConfigSource {
    UNKNOWN("unknown"),
    CACHE("cache"),
    SYNC_NET("sync_net"),
    REVEAL("reveal");

    public final String value;

    ConfigSource(String value) {
        this.value = value;
    }
}
