// Stand-in for media3/ExoPlayer internals: DefaultTrackSelector track info (library internals).
package unnamed;

public class TrackCandidate {

    public TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters, int support) {
    }
}
