// Stand-in for media3/ExoPlayer internals: MediaMetadata (opaque) (library internals).
package unnamed;

public class PlayerMetadata {
}
