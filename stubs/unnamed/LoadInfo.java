// Stand-in for media3/ExoPlayer internals: LoadEventInfo (opaque) (library internals).
package unnamed;

public class LoadInfo {
}
