package unnamed;

/** Stand-in for media3's video renderer. */
public class VideoRenderer implements PlaybackRenderer {
    public final VideoRendererBuilder builder;

    public VideoRenderer(VideoRendererBuilder builder) {
        this.builder = builder;
    }
}
