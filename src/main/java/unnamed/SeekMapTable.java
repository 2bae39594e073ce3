/*
 * Seek map backed by two parallel lists of positions and times in microseconds that always grow
 * together and stay the same length. The constructor and append both add a leading (0, 0) entry
 * when the first time is after zero, so lookups near the start find a point at zero. getSeekPoints
 * takes the entry at the floor index for the requested time and pairs it with the following entry
 * when the time lies between them.
 */
package unnamed;

public final class SeekMapTable implements SeekMap {

    public final LongArrayList positions;
    public final LongArrayList timesUs;
    public long durationUs;

    public SeekMapTable(long durationUs, long[] positions, long[] timesUs) {
        // Arrays of different lengths are rejected before anything is stored.
        Assertions.checkArgument(positions.length == timesUs.length);
        int tableSize = timesUs.length;
        // A table whose first entry lies after zero gets a leading entry at zero
        if (tableSize > 0 && timesUs[0] > 0) {
            this.positions = new LongArrayList(tableSize + 1);
            this.timesUs = new LongArrayList(tableSize + 1);
            this.positions.add(0);
            this.timesUs.add(0);
        } else {
            this.positions = new LongArrayList(tableSize);
            this.timesUs = new LongArrayList(tableSize);
        }
        this.positions.addAll(positions);
        this.timesUs.addAll(timesUs);
        this.durationUs = durationUs;
    }

    public final void append(long timeUs, long position) {
        // Only an empty table gets the zero entry; append(500, 1200) on an empty table stores (0,
        // 0) and then (500, 1200).
        if (this.timesUs.size == 0 && timeUs > 0) {
            this.positions.add(0);
            this.timesUs.add(0);
        }
        this.positions.add(position);
        this.timesUs.add(timeUs);
    }

    @Override
    public final boolean isSeekable() {
        // Seekable once at least one entry exists.
        return this.timesUs.size > 0;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // With no entries, both sides of the result fall back to SeekPoint.START.
        if (this.timesUs.size == 0) {
            SeekPoint startPoint = SeekPoint.START;
            return new SeekPoints(startPoint, startPoint);
        }
        int floorIndex = Strings.findFloorIndex(this.timesUs, timeUs);
        LongArrayList longArrayList = this.timesUs;
        long floorTimeUs = longArrayList.get(floorIndex);
        LongArrayList longArrayList2 = this.positions;
        SeekPoint floorPoint = new SeekPoint(floorTimeUs, longArrayList2.get(floorIndex));
        // An exact hit or the last entry returns the same point twice; otherwise the next entry
        // bounds the range, so if the floor index is 1 for times [0, 1000, 2000] and timeUs 1500,
        // the result pairs 1000 with 2000.
        if (floorTimeUs != timeUs && floorIndex != this.timesUs.size - 1) {
            int i = floorIndex + 1;
            SeekPoint nextPoint = new SeekPoint(longArrayList.get(i), longArrayList2.get(i));
            return new SeekPoints(floorPoint, nextPoint);
        }
        return new SeekPoints(floorPoint, floorPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
