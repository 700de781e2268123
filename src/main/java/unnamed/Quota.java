package unnamed;

/**
 * The duplicate-order window of the merchant config, in seconds.
 */
public final class Quota {
    public int seconds;
}
