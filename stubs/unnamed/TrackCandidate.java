// Stand-in for media3/ExoPlayer internals: DefaultTrackSelector track info (library internals).
package unnamed;

public class TrackCandidate {

    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final SelectorParameters parameters;
    public final int support;

    public TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
