/*
 * Seek map for a stream that is always seekable but has no known duration.
 */
package unnamed;

public final class SeekableUnknownDurationMap implements SeekMap {

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        // Both halves of the pair are the same point, the requested time paired with 0L. For
        // example, 5000000 yields (5000000, 0) twice.
        SeekPosition seekPoint = new SeekPosition(timeUs, 0L);
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        // duration is unknown
        return -9223372036854775807L;
    }
}
