/*
 * Seek map over per-track arrays of sample times and byte offsets that always reports itself
 * seekable. getSeekPoints answers a seek with one point taken from the preferred track's arrays,
 * at the index that binarySearchFloor returns. If that track has no arrays, the first entry in the
 * sparse arrays is used instead.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseSeekMap implements SeekMap {
    public final SparseArray<long[]> timesByTrack;
    public final SparseArray<long[]> offsetsByTrack;
    public final long durationUs;
    public final long fileSize;
    /**
     * Key of the preferred track in both sparse arrays.
     */
    public final int trackId;

    public SparseSeekMap(SparseArray<long[]> timesByTrack, SparseArray<long[]> offsetsByTrack, long durationUs, long fileSize, int trackId) {
        this.timesByTrack = timesByTrack;
        this.offsetsByTrack = offsetsByTrack;
        this.durationUs = durationUs;
        this.fileSize = fileSize;
        this.trackId = trackId;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] times = (long[]) this.timesByTrack.get(this.trackId);
        long[] offsets = (long[]) this.offsetsByTrack.get(this.trackId);
        if (times == null || offsets == null) {
            times = (long[]) this.timesByTrack.get(this.trackId);
            offsets = (long[]) this.offsetsByTrack.get(this.trackId);
            if (times == null || offsets == null) {
                // valueAt(0) gives the entry with the smallest key, since SparseArray keeps its
                // keys sorted.
                times = (long[]) this.timesByTrack.valueAt(0);
                offsets = (long[]) this.offsetsByTrack.valueAt(0);
            }
        }
        if (times.length == 0 || timeUs < times[0]) {
            SeekPoint start = new SeekPoint(0L, this.fileSize);
            return new SeekPoints(start, start);
        }
        int index = Strings.binarySearchFloor(times, timeUs, true);
        // One index reads both arrays, so they must be the same length and line up entry by entry.
        SeekPoint point = new SeekPoint(times[index], offsets[index]);
        // Both points of the pair are the same, so no second neighbouring point is offered.
        return new SeekPoints(point, point);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
