/*
 * Seek map built from the cue points of one track. The constructor turns that track's cues into
 * parallel arrays of chunk sizes, byte offsets, durations and start times, and getSeekPoints looks
 * a time up in that index. Without cues for the track, the map is not seekable and every lookup
 * returns the start.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CueSeekMap implements SeekMapping {
    public final SparseArray cuesByTrack;
    public final long durationUs;
    public final int trackId;
    public final CueChunkIndex index;

    public CueSeekMap(SparseArray cuesByTrack, long durationUs, int trackId, long segmentPosition, long segmentSize) {
        this.cuesByTrack = cuesByTrack;
        this.durationUs = durationUs;
        this.trackId = trackId;
        List list = (List) cuesByTrack.get(trackId);
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            int[] sizes = new int[size];
            long[] offsets = new long[size];
            long[] durations = new long[size];
            long[] times = new long[size];
            for (int i = 0; i < size; i++) {
                CuePoint cue = (CuePoint) list.get(i);
                times[i] = cue.timeUs;
                offsets[i] = cue.clusterPosition;
            }
            // Each chunk except the last spans from its cue to the next one: cues at offsets 100
            // and 900 with times 0 and 2000000 give size 800 and duration 2000000.
            for (int i = 0; i < size - 1; i++) {
                int next = i + 1;
                sizes[i] = (int) (offsets[next] - offsets[i]);
                durations[i] = times[next] - times[i];
            }
            // The last cue that starts before the total duration ends the index.
            int last = size - 1;
            // Stops at index 0, so at least one cue is always kept.
            while (last > 0 && times[last] >= durationUs) {
                last--;
            }
            // The last kept chunk runs to the end of the segment and to the total duration. With
            // durationUs 3000 and cue times 0, 1000 and 5000, the cue at 5000 is dropped and the
            // chunk from 1000 gets duration 2000.
            sizes[last] = (int) ((segmentSize + segmentPosition) - offsets[last]);
            durations[last] = durationUs - times[last];
            if (last < size - 1) {
                MediaLog.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                int count = last + 1;
                sizes = Arrays.copyOf(sizes, count);
                offsets = Arrays.copyOf(offsets, count);
                durations = Arrays.copyOf(durations, count);
                times = Arrays.copyOf(times, count);
            }
            this.index = new CueChunkIndex(sizes, offsets, durations, times);
        } else {
            this.index = null;
        }
    }

    @Override
    public boolean isSeekable() {
        List list = (List) this.cuesByTrack.get(this.trackId);
        return list != null && !list.isEmpty();
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        CueChunkIndex index = this.index;
        return index != null ? index.getSeekPoints(timeUs) : new SeekPointPair(SeekPosition.START, SeekPosition.START);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
