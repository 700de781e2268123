package unnamed;

/** Stand-in for a media track output (media3 TrackOutput). */
public interface TrackSink {
}
