package unnamed;

/** Stand-in for a media track output that drops its input (media3 DiscardingTrackOutput). */
public final class DiscardingTrackSink implements TrackSink {
}
