package unnamed;

/** Stand-in for a media sample queue (media3 SampleQueue). */
public class SampleQueueSink implements TrackSink {
}
