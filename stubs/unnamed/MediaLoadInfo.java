// Stand-in for media3/ExoPlayer internals: MediaLoadData (library internals).
package unnamed;

public class MediaLoadInfo {

    public int dataType;
}
