// Stand-in for media3 DefaultTrackSelector TrackInfo.Factory (library internals).
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TrackInfoFactory {

    ImmutableList createTasks(int rendererIndex, TrackGroup group, int[] support);
}
