/*
 * Presents a track selection against a given track group. Calls are forwarded to the wrapped
 * selection, while format lookups and identity also use the stored group. A format is found by
 * asking the wrapped selection for an index in the group and reading that slot of the group's
 * formats array, so both objects must describe the same tracks. Equality and the hash code combine
 * the wrapped selection and the group.
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.List;

public final class ForwardingTrackSelection implements TrackSelection {
    public final TrackSelection trackSelection;
    public final TrackGroup trackGroup;

    /**
     * Neither argument is checked. A null wrapped selection or a null group fails with
     * NullPointerException on the first forwarded call or lookup that uses it.
     */
    public ForwardingTrackSelection(TrackSelection trackSelection, TrackGroup trackGroup) {
        this.trackSelection = trackSelection;
        this.trackGroup = trackGroup;
    }

    @Override
    public final boolean excludeTrack(int index, long durationMs) {
        return this.trackSelection.excludeTrack(index, durationMs);
    }

    /**
     * Converts the format to its index in the group first, then asks the wrapped selection where
     * that group index sits in its own list.
     */
    @Override
    public final int indexOf(Format format) {
        return this.trackSelection.indexOfTrack(this.trackGroup.indexOf(format));
    }

    @Override
    public final int indexOfTrack(int indexInTrackGroup) {
        return this.trackSelection.indexOfTrack(indexInTrackGroup);
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int getSelectedIndex() {
        return this.trackSelection.getSelectedIndex();
    }

    /**
     * Compares only the wrapped selections. equals adds the group check, so two wrappers over the
     * same selection but different groups are not equal.
     */
    public final boolean equalsTrackSelection(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForwardingTrackSelection)) {
            return false;
        }
        return this.trackSelection.equals(((ForwardingTrackSelection) obj).trackSelection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (equalsTrackSelection(obj) && obj instanceof ForwardingTrackSelection) {
            return this.trackGroup.equals(((ForwardingTrackSelection) obj).trackGroup);
        }
        return false;
    }

    @Override
    public final boolean shouldCancelChunkLoad(long playbackPositionUs, ChunkIterator chunkIterator, List list) {
        return this.trackSelection.shouldCancelChunkLoad(playbackPositionUs, chunkIterator, list);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        this.trackSelection.onPlayWhenReadyChanged(playWhenReady);
    }

    /**
     * Maps a selection index to a group index and reads that format. For example, selection index
     * 0 mapped to group index 2 returns formats[2], and an out-of-range group index throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Format getFormat(int index) {
        return this.trackGroup.formats[this.trackSelection.getIndexInTrackGroup(index)];
    }

    /**
     * Multiplies the selection hash by 31 and adds the group hash, so objects equal under equals,
     * which compares both fields, get the same hash.
     */
    @Override
    public final int hashCode() {
        return this.trackGroup.hashCode() + (this.trackSelection.hashCode() * 31);
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return this.trackSelection.getIndexInTrackGroup(index);
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.trackSelection.getSelectedIndexInTrackGroup();
    }

    @Override
    public final int length() {
        return this.trackSelection.length();
    }

    /**
     * Reads the format at the wrapped selection's currently selected group index, so the result
     * follows whatever that selection has chosen at call time.
     */
    @Override
    public final Format getSelectedFormat() {
        return this.trackGroup.formats[this.trackSelection.getSelectedIndexInTrackGroup()];
    }

    @Override
    public final int getSelectionReason() {
        return this.trackSelection.getSelectionReason();
    }

    @Override
    public final boolean isTrackExcluded(int index, long nowMs) {
        return this.trackSelection.isTrackExcluded(index, nowMs);
    }

    @Override
    public final void onPlaybackSpeed(float speed) {
        this.trackSelection.onPlaybackSpeed(speed);
    }

    @Override
    public final Object getSelectionData() {
        return this.trackSelection.getSelectionData();
    }

    @Override
    public final void onDiscontinuity() {
        this.trackSelection.onDiscontinuity();
    }

    @Override
    public final void onRebuffer() {
        this.trackSelection.onRebuffer();
    }

    @Override
    public final int evaluateQueueSize(List list, long playbackPositionUs) {
        return this.trackSelection.evaluateQueueSize(list, playbackPositionUs);
    }

    @Override
    public final void enable() {
        this.trackSelection.enable();
    }

    @Override
    public final void disable() {
        this.trackSelection.disable();
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List list, MediaChunk[] mediaChunkArr) {
        this.trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, list, mediaChunkArr);
    }
}
