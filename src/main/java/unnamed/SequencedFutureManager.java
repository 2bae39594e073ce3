/*
 * Hands out futures keyed by increasing sequence numbers and completes each one when a result for
 * its number arrives. All state is guarded by lock. dispose aborts every pending future, makes
 * later futures abort on creation and posts an optional completion action to the stored handler.
 * resolve triggers dispose when a completion action is set and no futures remain pending.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class SequencedFutureManager {
    public Object lock;
    public int sequence;
    public Object pendingFutures;
    public boolean shutdown;
    public Object completionAction;
    public Object handler;

    public SequencedFutureManager() {
        this.lock = new Object();
        this.pendingFutures = new SortedCollection(0);
    }

    /**
     * Compares the pending entries at sequence plus each offset; the result is true when they are
     * equal or of the same class.
     */
    public boolean isSameType(int firstOffset, int secondOffset) {
        ListItem first = (ListItem) ((ItemList) this.pendingFutures).itemAt((this.sequence + firstOffset));
        ListItem second = (ListItem) ((ItemList) this.pendingFutures).itemAt((this.sequence + secondOffset));
        return (AppUtils.objectsEqual(first, second) || (first.getClass() == second.getClass()));
    }

    /**
     * Numbers start at 0 and rise by one per call. After shutdown the future is still returned,
     * but it is aborted and never stored.
     */
    public SequencedFuture createFuture(Object expectedResultType) {
        synchronized (this.lock) {
            int sequence = this.nextSequenceNumber();
            SequencedFuture future = new SequencedFuture(sequence, expectedResultType);
            if (this.shutdown) {
                future.abort();
            } else {
                ((SortedCollection) this.pendingFutures).put(sequence, future);
            }
            return future;
        }
    }

    public int nextSequenceNumber() {
        synchronized(this.lock) {
            int result = sequence;
            sequence = result + 1;
            return result;
        }
    }

    /**
     * Flags shutdown and empties the map under the lock, then aborts the copied futures. The
     * completion action is posted and then cleared along with the handler, so it runs at most once
     * per setting.
     */
    public void dispose() {
        ArrayList pendingFuturesCopy;
        synchronized(this.lock) {
            this.shutdown = true;
            pendingFuturesCopy = new ArrayList<>(((SortedCollection) this.pendingFutures).values());
            ((SortedCollection) this.pendingFutures).clear();
            if ((CompletionTask) this.completionAction != null) {
                Handler handler = (Handler) this.handler;
                handler.post((CompletionTask) this.completionAction);
                this.completionAction = null;
                this.handler = null;
            }
        }
        for (Object future : pendingFuturesCopy)
            ((SequencedFuture) future).abort();
    }

    /**
     * An unknown or already resolved number is ignored. A value whose class differs from the
     * expected one is logged, and the future, already removed, is left incomplete.
     */
    public void resolve(int sequenceNumber, Object value) {
        synchronized (lock) {
            SequencedFuture future = (SequencedFuture) ((SortedCollection) this.pendingFutures).remove(Integer.valueOf(sequenceNumber));
            if (future != null) {
                if (future.expectedResult.getClass() == value.getClass()) {
                    future.complete(value);
                } else {
                    LogUtils.warn("SequencedFutureManager", "Type mismatch, expected " + future.expectedResult.getClass() + ", but was " + value.getClass());
                }
            }
            // Java monitors are reentrant, so calling dispose while holding lock does not block.
            if ((CompletionTask) this.completionAction != null) {
                if (((SortedCollection) this.pendingFutures).isEmpty()) {
                    this.dispose();
                }
            }
        }
    }

    public SequencedFutureManager(int i) {}
}
