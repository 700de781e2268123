// Stand-in for media3/ExoPlayer internals: MediaMetricsListener state (library internals).
package unnamed;

public class MetricsListener {

    public PlayerError pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
