package unnamed;

/** Stand-in for media3's image renderer. */
public final class ImageRenderer implements PlaybackRenderer {
    public ImageRenderer(ContextComponent decoderFactory) {
    }
}
