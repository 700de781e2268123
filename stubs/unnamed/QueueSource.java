package unnamed;

/** Stand-in for media3's media-period queue source. */
public interface QueueSource {
    PeriodList getQueue();
}
