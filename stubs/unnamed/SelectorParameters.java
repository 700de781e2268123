// Stand-in for media3/ExoPlayer internals: DefaultTrackSelector.Parameters (opaque) (library internals).
package unnamed;

public class SelectorParameters {
}
