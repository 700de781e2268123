// Stand-in for media3/ExoPlayer internals: Tracks (opaque) (library internals).
package unnamed;

public class TracksInfo {
}
