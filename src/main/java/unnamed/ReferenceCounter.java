/*
 * Tracks reference counts for a fixed number of integer ids, guarded by lock. addRefs and
 * removeRefs adjust the count of every id given and report true when any count crossed between 0
 * and 1 in that call, or when the shared volatile changed or hasPending flag is already set.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class ReferenceCounter {
    public volatile boolean changed;
    public volatile boolean hasPending;
    public final ReentrantLock lock = new ReentrantLock();
    public final long[] counts;
    public final boolean[] states;
    public final ReentrantLock stateLock;

    /**
     * i fixes the number of ids; every id passed later must lie in 0..i-1 or the array access
     * throws.
     */
    public ReferenceCounter(int i) {
        this.counts = new long[i];
        this.states = new boolean[i];
        this.stateLock = new ReentrantLock();
    }

    public final boolean addRefs(int[] ids) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            int length = ids.length;
            boolean z = false;
            boolean z2 = false;
            // Duplicate ids count once per occurrence, e.g. [3, 3] on a zero count gives 2, and
            // the first one sets changed.
            for (int i = 0; i < length; i++) {
                long[] refCounts = this.counts;
                int id = ids[i];
                long j = refCounts[id];
                refCounts[id] = 1 + j;
                // Only a 0-to-1 transition marks changed; more references to an id already in use
                // do not.
                if (j == 0) {
                    this.changed = true;
                    z2 = true;
                }
            }
            // True when this call crossed a boundary, an earlier change is still flagged, or work
            // is pending.
            if (z2 || this.changed || this.hasPending) {
                z = true;
            }
            return z;
        } finally {
            // Unlocking in finally means an out-of-range id or a null array still releases the
            // lock.
            reentrantLock.unlock();
        }
    }

    public final boolean removeRefs(int[] ids) {
        ids.getClass();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            int length = ids.length;
            boolean z = false;
            boolean z2 = false;
            for (int i = 0; i < length; i++) {
                long[] refCounts = this.counts;
                int id = ids[i];
                long j = refCounts[id];
                refCounts[id] = j - 1;
                // Only a 1-to-0 transition marks changed; counts are not floored at zero, so
                // removing an id at 0 leaves it at -1.
                if (j == 1) {
                    this.changed = true;
                    z2 = true;
                }
            }
            if (z2 || this.changed || this.hasPending) {
                z = true;
            }
            return z;
        } finally {
            reentrantLock.unlock();
        }
    }
}
