package unnamed;

/** Stand-in for media3's audio capabilities. */
public final class AudioSupport {
    public AudioSupport(ChannelSettings settings) {
    }
}
