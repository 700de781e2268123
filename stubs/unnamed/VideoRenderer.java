package unnamed;

/** Stand-in for media3's video renderer. */
public class VideoRenderer implements PlaybackRenderer {

    public VideoRenderer(VideoRendererBuilder builder) {
    }
}
