// Stand-in for media3/ExoPlayer internals: an analytics listener (opaque) (library internals).
package unnamed;

public class PlaybackListener {
}
