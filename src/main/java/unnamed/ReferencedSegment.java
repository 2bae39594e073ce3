/*
 * Packs two counts for one indexed list segment into a single volatile int: cleaned slots in the
 * low 16 bits and pointers in the upper bits. All updates are atomic. The segment counts as
 * removed once no pointers remain, the cleaned count equals getSegmentSize and a next segment
 * exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ReferencedSegment extends LinkedSegmentNode implements CompletionMarker {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ReferencedSegment.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;
    public final long index;
    // Lower 16 bits count cleaned slots, upper bits count pointers
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            cleanedAndPointersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ReferencedSegment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ReferencedSegment(long index, ReferencedSegment previous, int pointers) {
        super(previous);
        this.index = index;
        // Starts with the given pointer count in the upper bits and no cleaned slots; 2 pointers
        // give 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset) == getSegmentSize() && getNext() != null;
    }

    public final boolean tryDecrementPointers() {
        // Subtracts one pointer (65536). With size 32, one pointer and 32 cleaned slots, the value
        // drops from 65568 to 32, and true is returned if a next segment exists.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void incrementPointers() {
        // Adds 1 to the low field and calls remove() when the whole value reaches getSegmentSize.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public final boolean tryIncrementPointers() {
        int value;
        do {
            // Retries the CAS that adds a pointer, and refuses once the segment reads as removed.
            value = UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset);
            if (value == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, cleanedAndPointersOffset, value, value + 65536));
        return true;
    }

    public abstract int getSegmentSize();

    public abstract void processElement(int slot, ExecutionContext context);

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
