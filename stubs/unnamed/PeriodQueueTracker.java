package unnamed;

import com.google.common.collect.ImmutableList;

/** Stand-in for media3's media-period queue tracker. */
public final class PeriodQueueTracker {
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period;

    /**
     * Returns the queue's first id and ignores the player, unlike media3, which matches the
     * player's current period.
     */
    public static PeriodId findCurrentPeriod(PlayerHandle player, ImmutableList queue, PeriodId playingPeriod, PeriodInfo period) {
        return queue.isEmpty() ? null : (PeriodId) queue.get(0);
    }

    public void updateTimelines(Object timeline) {
    }
}
