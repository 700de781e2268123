// Stand-in for media3/ExoPlayer internals: TrackGroup (library internals).
package unnamed;

public class TrackGroup {

    public int length;
}
