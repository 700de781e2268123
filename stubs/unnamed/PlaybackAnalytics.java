package unnamed;

/** Stand-in for media3's default analytics collector. */
public final class PlaybackAnalytics {
    public PeriodQueueTracker queueTracker;
    public PlayerHandle player;
}
