/*
 * Set stored in two parallel arrays, hashes and values, with count live entries at the front in
 * the order ComposableLambdaFactory.findIndex searches. findIndex gives a non-negative index when
 * the element is found and, when it is not, the bitwise complement of the slot where it belongs.
 * add opens that slot by moving the tail up one place, and removeAt closes a gap by moving it
 * down. Storage grows to 4, then 8, then by half again, and removeAt reallocates smaller storage
 * when the arrays are mostly empty. Mutators compare count with its starting value and call
 * Checks.fail if it changed during the operation.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectArray implements Collection, Set, ArrayBacked, SetBacked {
    public int[] hashes;
    public int count;
    public Object[] values;

    /**
     * A non-positive capacity keeps the shared empty arrays, so the first add allocates storage.
     */
    public ObjectArray(int capacity) {
        this.hashes = ArrayDefaults.EMPTY_INTS;
        this.values = ArrayDefaults.EMPTY_VALUES;
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    @Override // java.util.Set
    public final boolean add(Object element) {
        int hash;
        boolean result;
        int index;
        int newSize;
        int oldCount = this.count;
        // Null is given hash 0 so it can be stored and found like any other element.
        if (element == null) {
            hash = 0;
            index = ComposableLambdaFactory.findIndex(this, null, 0);
        } else {
            hash = element.hashCode();
            index = ComposableLambdaFactory.findIndex(this, element, hash);
        }
        // The element is already present, so the set is unchanged.
        if (index >= 0) {
            return false;
        }
        // Turns the miss result into the insertion slot; e.g. a findIndex result of -3 gives slot
        // 2.
        int insertIndex = ~index;
        int[] oldHashes = this.hashes;
        int oldSize = oldHashes.length;
        // Grows only when full: a count of 0 to 3 grows to 4, 4 to 7 grows to 8, and e.g. count 12
        // grows to 18 (12 + 12 >> 1).
        if (oldCount >= oldSize) {
            if (oldCount < 8) {
                if (oldCount >= 4) {
                    result = false;
                    newSize = 8;
                } else {
                    result = false;
                    newSize = 4;
                }
            } else {
                result = false;
                newSize = oldCount + (oldCount >> 1);
            }
            Object[] oldValues = this.values;
            int[] initialHashes = new int[newSize];
            this.hashes = initialHashes;
            this.values = new Object[newSize];
            // Detects a count changed while growing; result is false here, so add reports no
            // change.
            if (oldCount != this.count) {
                Checks.fail();
                return result;
            }
            if (initialHashes.length != 0) {
                ArrayUtils.copyInts(oldHashes, initialHashes, 0, 0, oldHashes.length, 6);
                ArrayUtils.copyValues(0, oldValues.length, 6, oldValues, this.values);
            }
        }
        // When inserting before the end, the entries from insertIndex to count are moved up one
        // slot to free insertIndex.
        if (insertIndex < oldCount) {
            ArrayUtils.shiftInts(insertIndex + 1, insertIndex, oldCount, this.hashes, this.hashes);
            ArrayUtils.shiftValues(insertIndex + 1, insertIndex, oldCount, this.values, this.values);
        }
        // Writes the entry only if count is unchanged and the slot lies inside the arrays;
        // otherwise it falls through to Checks.fail.
        if (oldCount == this.count && insertIndex < this.hashes.length) {
            this.hashes[insertIndex] = hash;
            this.values[insertIndex] = element;
            this.count++;
            return true;
        }
        Checks.fail();
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection elements) {
        boolean ret = false;
        // Sizes storage once for the worst case where every element is new, so the add loop never
        // has to grow; duplicates just leave spare slots.
        int minimumCapacity = this.count + elements.size();
        int oldSize = this.count;
        if (this.hashes.length < minimumCapacity) {
            Object[] oldValues = this.values;
            int[] oldHashes = this.hashes;
            int[] initialHashes = new int[minimumCapacity];
            this.hashes = initialHashes;
            this.values = new Object[minimumCapacity];
            if (oldSize > 0) {
                ArrayUtils.copyInts(oldHashes, initialHashes, 0, 0, oldSize, 6);
                ArrayUtils.copyValues(0, this.count, 6, oldValues, this.values);
            }
        }
        if (this.count == oldSize) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                // The result is true if any single add changed the set.
                ret |= add(it.next());
            }
            return ret;
        }
        Checks.fail();
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        // Clearing swaps in the shared empty arrays instead of nulling each slot, which also frees
        // the old storage.
        if (this.count != 0) {
            this.hashes = ArrayDefaults.EMPTY_INTS;
            this.values = ArrayDefaults.EMPTY_VALUES;
            this.count = 0;
        }
        if (this.count == 0) {
            return;
        }
        Checks.fail();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object element) {
        int index;
        if (element == null) {
            index = ComposableLambdaFactory.findIndex(this, null, 0);
        } else {
            index = ComposableLambdaFactory.findIndex(this, element, element.hashCode());
        }
        return index >= 0;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        // With equal sizes and distinct elements here, finding each one in other proves the two
        // sets are equal.
        if (this.count != ((Set) other).size()) {
            return false;
        }
        try {
            int size = this.count;
            for (int index = 0; index < size; index++) {
                Object value = this.values[index];
                if (!((Set) other).contains(value)) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        int[] hashes = this.hashes;
        int size = this.count;
        int hashCode = 0;
        for (int index = 0; index < size; index++) {
            hashCode += hashes[index];
        }
        return hashCode;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        return new IndexedIterator(this);
    }

    /**
     * Removes and returns the entry at index, which must be below count; entries after it move
     * down one slot.
     */
    public final Object removeAt(int index) {
        int newSize;
        int oldCount = this.count;
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        // Removing the only element resets to the empty arrays through clear.
        if (oldCount <= 1) {
            clear();
            return removed;
        }
        int lastIndex = oldCount - 1;
        int[] oldHashes = this.hashes;
        // Keeps the arrays when they have 8 or fewer slots or are at least a third full, and
        // otherwise reallocates; e.g. 30 slots holding 9 entries fails 9 >= 10, so storage shrinks
        // to 13 slots (9 + 9 >> 1).
        if (oldHashes.length <= 8 || oldCount >= oldHashes.length / 3) {
            if (index < lastIndex) {
                ArrayUtils.shiftInts(index, index + 1, oldCount, oldHashes, oldHashes);
                ArrayUtils.shiftValues(index, index + 1, oldCount, this.values, this.values);
            }
            // Nulls the freed last value slot so the array no longer holds the removed element;
            // the stale hash past count is never read.
            this.values[lastIndex] = null;
        } else {
            if (oldCount > 8) {
                newSize = oldCount + (oldCount >> 1);
            } else {
                newSize = 8;
            }
            this.hashes = new int[newSize];
            this.values = new Object[newSize];
            // Copies the head before index and then the tail after index, moved down one, into the
            // new smaller arrays.
            if (index > 0) {
                ArrayUtils.copyInts(oldHashes, this.hashes, 0, 0, index, 6);
                ArrayUtils.copyValues(0, index, 6, oldValues, this.values);
            }
            if (index < lastIndex) {
                ArrayUtils.shiftInts(index, index + 1, oldCount, oldHashes, this.hashes);
                ArrayUtils.shiftValues(index, index + 1, oldCount, oldValues, this.values);
            }
        }
        if (oldCount == this.count) {
            this.count = lastIndex;
            return removed;
        }
        Checks.fail();
        return null;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = ComposableLambdaFactory.findIndex(this, null, 0);
        } else {
            index = ComposableLambdaFactory.findIndex(this, element, element.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection elements) {
        boolean changed = false;
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            changed |= remove(it.next());
        }
        return changed;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection elements) {
        boolean changed = false;
        // Walks backwards so that removeAt moving later entries down only moves entries that were
        // already checked.
        for (int i = this.count - 1; -1 < i; i--) {
            if (!kotlin.collections.a.u0((Iterable) elements, this.values[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.count;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        Object[] values = this.values;
        // Returns a copy of the live range only, never the spare capacity.
        return ArrayUtils.copyOfRange(values, 0, this.count);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] targetArray) {
        int size = this.count;
        // Follows Collection.toArray: allocates a new array of the same component type when the
        // given one is too small, and writes null just after the last element when it is larger.
        if (targetArray.length < size) {
            targetArray = (Object[]) Array.newInstance(targetArray.getClass().getComponentType(), size);
        } else if (targetArray.length > size) {
            targetArray[size] = null;
        }
        Object[] values = this.values;
        ArrayUtils.shiftValues(0, 0, this.count, values, targetArray);
        return targetArray;
    }

    @Override // java.lang.Object
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Starts the builder at about 14 characters per element; it still grows when needed.
        int capacity = this.count * 14;
        StringBuilder builder = new StringBuilder(capacity);
        builder.append('{');
        int size = this.count;
        for (int index = 0; index < size; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object value = this.values[index];
            // A set that contains itself prints a placeholder, which keeps append from recursing
            // without end.
            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Set)");
            }
        }
        return builder.append('}').toString();
    }
}
