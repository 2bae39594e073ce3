package unnamed;

public final class SegmentCursor {
    public Task task;
    public int index;
    public float fraction;
    public int count;
    public boolean flag;

    // Position just outside the segment list on the side given by the direction
    public static int neighborIndex(SegmentList segments, boolean forward) {
        if (forward) {
            // No overflow guard: a position of Integer.MAX_VALUE wraps to Integer.MIN_VALUE here,
            // and Integer.MIN_VALUE wraps the other way below.
            return ((Segment) kotlin.collections.a.I0(segments.items)).position + 1;
        }
        return ((Segment) kotlin.collections.a.A0(segments.items)).position - 1;
    }
}
