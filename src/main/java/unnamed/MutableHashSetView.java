/*
 * Presents a HashSetStore as a java.util.Set. Reads go through set and writes through mutableSet,
 * and the constructor points both at the same store, so changes through the view appear in the
 * store. The bulk add, remove and retain methods report a change by comparing the store's size
 * before and after. Equality, hashing and text all come from the store.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MutableHashSetView implements MutableSetMarker, Set, Indexable {
    public final HashSetStore set;
    public final HashSetStore mutableSet;

    public MutableHashSetView(HashSetStore set) {
        this.set = set;
        mutableSet = set;
    }

    @Override
    public final boolean add(Object element) {
        return mutableSet.add(element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        // getClass() rejects a null collection with NullPointerException before anything is
        // changed.
        elements.getClass();
        HashSetStore mutableSet = this.mutableSet;
        int size = mutableSet.size;
        Iterator<?> iterator = elements.iterator();
        while (iterator.hasNext()) {
            mutableSet.insert(iterator.next());
        }
        // The result comes from the size change, so a collection holding only elements already
        // present, or only duplicates of each other, gives false.
        return size != mutableSet.size;
    }

    @Override
    public final void clear() {
        mutableSet.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return set.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        for (Object e : elements) {
            if (!set.contains(e)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another MutableHashSetView is compared by its store. Any other Set is unequal, even
        // with the same elements.
        if (other == null || MutableHashSetView.class != other.getClass()) {
            return false;
        }
        final MutableHashSetView that = (MutableHashSetView) other;
        return set.equals(that.set);
    }

    @Override
    public final int hashCode() {
        return set.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return set.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new androidx.collection.b(this);
    }

    @Override
    public final boolean remove(Object element) {
        return mutableSet.remove(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        HashSetStore mutableSet = this.mutableSet;
        int size = mutableSet.size;
        Iterator<?> iterator = elements.iterator();
        while (iterator.hasNext()) {
            mutableSet.discard(iterator.next());
        }
        // Elements that are absent leave the size unchanged, so only actual removals make this
        // true.
        return size != mutableSet.size;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        HashSetStore mutableSet = this.mutableSet;
        Object[] slots = mutableSet.elements;
        int size = mutableSet.size;
        long[] metadata = mutableSet.metadata;
        // Groups 0 through lastIndex are scanned. For example, a metadata array of 3 words gives
        // lastIndex 1, so groups 0 and 1 are scanned.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skip groups in which no slot is occupied.
                if (((~word << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // For every group before lastIndex, ~(negative) >>> 31 is 0, giving 8 slots.
                    // On the last group, ~0 >>> 31 is 1, giving 7 slots. For example, with
                    // lastIndex 2, groups 0 and 1 scan 8 slots and group 2 scans 7.
                    int slotCount = 8 - ((~(group - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte is the current slot's metadata. Values below 128, meaning
                        // the high bit is clear, are the slots treated as holding an element,
                        // which sits at group * 8 + slot.
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            if (!kotlin.collections.a.u0((Iterable) elements, slots[index])) {
                                // The element is removed by index when the helper call on the
                                // collection returns false for it.
                                mutableSet.removeAt(index);
                            }
                        }
                        // Shifts the next slot's byte into the low position.
                        word >>= 8;
                    }
                    // A count other than 8 happens only on the last group, so the scan ends there.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                group++;
            }
        }
        return size != mutableSet.size;
    }

    @Override
    public final int size() {
        return set.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionArrays.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return set.toString();
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toObjectArray(this);
    }
}
