/*
 * Immutable range with a start, an end and a flag, which merge can combine.
 */
package unnamed;

public final class RangeValue {
    public final long start;
    public final long end;
    public final boolean flag;

    public RangeValue(long start, long end, boolean flag) {
        this.start = start;
        this.end = end;
        this.flag = flag;
    }

    /**
     * end is the larger of the two ends, the flag is set if either flag is, and start goes through
     * LongMath.combine.
     */
    public final RangeValue merge(RangeValue other) {
        return new RangeValue(LongMath.combine(this.start, other.start), Math.max(this.end, other.end), this.flag || other.flag);
    }
}
