package unnamed;

/**
 * A segment of a buffer: a byte array read from {@code pos} and written up to {@code limit},
 * linked to its neighbouring segments. Copies made by {@link #sharedCopy()} share the same array
 * and a {@link #sharedToken}; only an owning segment may be written to.
 */
public final class Segment {

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean owner;
    public SegmentSharedToken sharedToken;
    public Segment next;
    public Segment prev;

    /**
     * A fresh segment owns an 8192-byte array and starts empty with pos and limit at 0.
     */
    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.sharedToken = null;
    }

    /**
     * Segments built here never own their array, so writeTo refuses them as a sink.
     */
    public Segment(byte[] data, int pos, int limit, SegmentSharedToken sharedToken) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.sharedToken = sharedToken;
        this.owner = false;
    }

    /**
     * Returns a new segment that shares the underlying data with this.
     */
    public final Segment sharedCopy() {
        SegmentSharedToken segmentSharedToken = this.sharedToken;
        // The token is created on the first share, and each copy increments its reference count.
        if (segmentSharedToken == null) {
            Segment segment = SegmentSentinel.INSTANCE;
            SegmentSharedToken sharedTokenState = new SegmentSharedToken();
            this.sharedToken = sharedTokenState;
            segmentSharedToken = sharedTokenState;
        }
        int pos = this.pos;
        int limit = this.limit;
        SegmentSharedToken.refCountUpdater.incrementAndGet(segmentSharedToken);
        return new Segment(this.data, pos, limit, segmentSharedToken);
    }

    /**
     * Moves {@code byteCount} bytes from this segment's data to {@code sink}.
     */
    public final void writeTo(Segment sink, int byteCount) {
        // Only an owning segment may take bytes, because shared copies read the same array.
        if (!sink.owner) {
            Errors.illegalState("only owner can write");
            return;
        }

        // When the bytes do not fit after limit, the unread bytes must be moved to the front; that
        // is refused while the token count is above zero, since shared readers would see moved
        // data.
        if (sink.limit + byteCount > 8192) {
            SegmentSharedToken segmentSharedToken = sink.sharedToken;
            if (segmentSharedToken != null && segmentSharedToken.count > 0) {
                ExceptionThrower.fail();
                return;
            } else {
                // Even after compaction the unread plus new bytes must fit in 8192; for example
                // pos 100, limit 8000 and 300 new bytes gives 8200, so this fails.
                if ((sink.limit + byteCount) - sink.pos > 8192) {
                    ExceptionThrower.fail();
                    return;
                }
                // Shift the unread bytes of the sink to the start of its array.
                byte[] data = sink.data;
                ArrayUtilsKt.copyInto(0, sink.pos, sink.limit, data, data);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
        }

        ArrayUtilsKt.copyInto(sink.limit, this.pos, this.pos + byteCount, this.data, sink.data);
        sink.limit += byteCount;
        this.pos += byteCount;
    }

    /**
     * Returns the number of bytes currently in this segment that can be read.
     */
    public final int readableBytes() {
        return this.limit - this.pos;
    }

    /**
     * Returns the number of bytes that can still be written to this segment.
     */
    public final int writableBytes() {
        return this.data.length - this.limit;
    }

    /**
     * Inserts segment right after this one, fixing both neighbours' links.
     */
    public final void push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        Segment segment2 = this.next;
        if (segment2 != null) {
            segment2.prev = segment;
        }
        this.next = segment;
    }

    /**
     * Unlinks this segment and returns its old next, which may be null.
     */
    public final Segment pop() {
        Segment segment = this.next;
        Segment segment2 = this.prev;
        if (segment2 != null) {
            segment2.next = this.next;
        }
        Segment segment3 = this.next;
        if (segment3 != null) {
            segment3.prev = this.prev;
        }
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final byte getByte(int index) {
        // index counts from pos, not from the start of the array.
        return this.data[this.pos + index];
    }
}
