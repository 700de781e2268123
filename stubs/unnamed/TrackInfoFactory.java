// Stand-in for media3 DefaultTrackSelector TrackInfo.Factory (library internals).
package unnamed;

public interface TrackInfoFactory {

    ImmutableSequence createTasks(int rendererIndex, TrackGroup group, int[] support);
}
