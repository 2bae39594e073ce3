/*
 * Wraps a one-point seek table for a clipped stretch of media. The table maps the clip's real
 * start time to position 0 and keeps the input duration. Seek points, seekability, duration and
 * position-to-time lookups all go to the table. The start and end bounds are returned as stored,
 * and the block count is worked out once in the constructor from the clip length and the input
 * duration.
 */
package unnamed;

public final class ClippedSeekMap implements SeekMap {

    public final long endUs;
    public final long startUs;
    public final int blockCount;
    public final SeekMapTable table;

    public ClippedSeekMap(long inDurationUs, long realStartUs, long realEndUs) {
        // The time array has one entry (realStartUs) and the position array has one entry (0), so
        // the table can hold only that single point.
        table = new SeekMapTable(inDurationUs, new long[]{realStartUs},
                new long[]{0});
        this.startUs = realStartUs;
        this.endUs = realEndUs;

        long realStartToEndDuration = realEndUs - realStartUs;
        // Uses the real clip length rather than the input duration, e.g. start 1,000,000 and end
        // 3,000,000 pass 2,000,000 to computeRate along with inDurationUs.
        this.blockCount = MathHelper.computeRate(realStartToEndDuration, inDurationUs);
    }

    @Override
    public long getEndUs() {
        return endUs;
    }

    @Override
    public long getStartUs() {
        return startUs;
    }

    @Override
    public boolean isSeekable() {
        return table.isSeekable();
    }

    @Override
    public long getTimeUs(long positionUs) {
        SeekMapTable table = this.table;
        LongList timesUs = table.timesUs;
        if (timesUs.size == 0) {
            // no time known
            return -9223372036854775807L;
        } else {
            // Searches the position array for positionUs and returns the time stored at the same
            // index, so the two arrays must stay index-aligned.
            return table.timesUs.get(ArrayUtil.binarySearch(table.positions, positionUs));
        }
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return table.getSeekPoints(timeUs);
    }

    @Override
    public int getBlockCount() {
        return blockCount;
    }

    @Override
    public long getDurationUs() {
        return table.durationUs;
    }
}
