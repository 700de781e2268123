// Stand-in for media3/ExoPlayer internals: PlaybackException (opaque) (library internals).
package unnamed;

public class PlayerError {
}
