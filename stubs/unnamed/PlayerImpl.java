package unnamed;

/** Stand-in for media3's ExoPlayerImpl. */
public class PlayerImpl implements PlayerHandle {
    public Object getCurrentTimeline() {
        return null;
    }
}
