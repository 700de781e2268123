package unnamed;

/** Stand-in for media3's audio offload mode. */
public final class OffloadMode {
    public static final OffloadMode DEFAULT = new OffloadMode();
}
