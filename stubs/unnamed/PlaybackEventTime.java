// Stand-in for media3/ExoPlayer internals: AnalyticsListener.EventTime (opaque) (library internals).
package unnamed;

public class PlaybackEventTime {
}
