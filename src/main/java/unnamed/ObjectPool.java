/*
 * Slot pool guarded by its own monitor. acquire creates the slot array and items lazily, finds an
 * item that accepts allocation and raises count. release lowers count, frees the item and resumes
 * the continuations that free returns. getFlow lazily creates a SharedFlowImpl that acquire and
 * release then step by +1 and -1 outside the lock.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ObjectPool {
    public int index;
    public Serializable slots;
    public int count;
    public Object extra;

    public ObjectPool() {
    }

    public ObjectPool(String slots, int index, Map map) {
        this.index = -1;
        this.slots = slots;
        this.count = index;
        this.extra = map;
    }

    public boolean isInline() {
        return true;
    }

    public PoolItem acquire() {
        PoolItem item;
        SharedFlowImpl flow;
        synchronized (this) {
            int oldSize;
            PoolItem[] list = (PoolItem[]) this.slots;
            if (list == null) {
                list = this.newArray();
                this.slots = list;
            }   else if (this.count >= list.length) {
                oldSize = list.length;
                list = Arrays.copyOf(list, oldSize * 2);
                this.slots = list;
            }

            int i = this.index;
            // The scan starts at index and wraps to 0 at the end of the array. An empty slot gets
            // a fresh item from newItem, and the loop stops at the first item whose allocate
            // returns true.
            do {
                item = list[i];
                if (item == null) {
                    item = this.newItem();
                    list[i] = item;
                }
                i ++;
                if (i >= list.length) i = 0;
            } while (!item.allocate(this));
            // index is left just past the chosen slot, so the next acquire starts its scan there.
            this.index = i;
            this.count += 1;
            flow = (SharedFlowImpl) this.extra;
        }
        if (flow != null) flow.increment(1);
        return item;
    }

    public PoolItem newItem() {
        PoolEntry entry = new PoolEntry();
        entry.index = -1L;
        return entry;
    }

    public PoolItem[] newArray() {
        return new PoolEntry[2];
    }

    public void release(PoolItem item) {
        SharedFlowImpl flow;
        Continuation[] continuations;
        int i;
        int j;
        synchronized (this) {
            i = this.count - 1;
            this.count = i;
            flow = (SharedFlowImpl) this.extra;
            // When no item remains in use, the next scan restarts from slot 0.
            if (i == 0) this.index = 0;
            continuations = item.free(this);
        }
        // The continuations from free are resumed after the lock is released, and null entries are
        // skipped.
        j = continuations.length;
        for (i = 0; i < j; i ++) {
            Continuation con = continuations[i];
            if (con == null) continue;
            con.resumeWith(Unit.INSTANCE);
        }
        if (flow != null) flow.increment(-1);
    }

    public SharedFlowImpl getFlow() {
        synchronized (this) {
            SharedFlowImpl flow = (SharedFlowImpl) this.extra;
            // The flow is created only on first request and seeded with the current count, so
            // later increments from acquire and release keep it equal to the number of items in
            // use.
            if (flow == null) {
                int i = this.count;
                BufferOverflow drop = BufferOverflow.DROP_OLDEST;
                flow = new SharedFlowImpl(1, Integer.MAX_VALUE, drop);
                flow.setCount(i);
                this.extra = flow;
            }
            return (SharedFlowImpl) flow;
        }
    }

    public Block asBlock() {
        throw new ClassCastException("Cannot cast Inline instance to Block");
    }

    public boolean isAllocated() {
        // This is true once index is 0 or more; the three-argument constructor starts it at -1.
        return index > -1;
    }

    public Map getMap() {
        return (Map) extra;
    }
}
