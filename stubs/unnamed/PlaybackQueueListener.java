package unnamed;

/** Stand-in for media3's analytics queue listener. */
public final class PlaybackQueueListener {
    public PlaybackAnalytics analytics;
}
