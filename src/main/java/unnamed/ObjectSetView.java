/*
 * Set view over one ObjectSetStorage, held in both fields: reads go through set and writes through
 * builder. addAll inserts each element and appends its slot to a doubly linked insertion order
 * kept in the links array. removeAll probes the storage's hash table directly: it matches a 7-bit
 * hash tag against metadata bytes eight slots at a time and removes matching slots through
 * removeAt.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetView implements SetBacked, Set, Indexable {
    public final ObjectSetStorage set;
    public final ObjectSetStorage builder;

    public ObjectSetView(ObjectSetStorage set) {
        // Both fields refer to the same storage, so a write through builder is seen at once by
        // reads through set.
        this.set = set;
        this.builder = set;
    }

    @Override
    public boolean add(Object object) {
        return this.builder.add(object);
    }

    @Override
    public boolean addAll(Collection collection) {
        Iterable<Object> input = collection;
        ObjectSetStorage set = this.builder;
        int oldSize = set.size;
        for (Object element : input) {
            // Each link word packs the predecessor slot in bits 0 to 30 and the successor in bits
            // 31 to 61. Integer.MAX_VALUE marks no neighbour, so head and tail at that value mean
            // the order list is empty.
            int slot = set.findInsertIndex(element);
            set.elements[slot] = element;
            long[] links = set.links;
            int tail = set.tail;
            // the new slot takes the current tail as predecessor and has no successor yet
            links[slot] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            if (tail != Integer.MAX_VALUE) {
                // the old tail now points forward to the new slot
                links[tail] = (slot & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
            }
            set.tail = slot;
            if (set.head == Integer.MAX_VALUE) {
                set.head = slot;
            }
        }
        // The result is true only if set.size changed.
        return oldSize != set.size;
    }

    @Override
    public void clear() {
        this.builder.clear();
    }

    @Override
    public boolean contains(Object object) {
        return this.set.contains(object);
    }

    @Override
    public boolean containsAll(Collection collection) {
        for (Object element : collection) {
            if (!this.set.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality requires exactly the ObjectSetView class and equal storage, so another Set with
        // the same elements is never equal.
        return other != null && ObjectSetView.class == other.getClass() && this.set.equals(((ObjectSetView) other).set);
    }

    @Override
    public int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.set.size == 0;
    }

    @Override
    public Iterator iterator() {
        return new androidx.collection.b(this);
    }

    @Override
    public boolean remove(Object object) {
        return this.builder.remove(object);
    }

    @Override
    public boolean removeAll(Collection collection) {
        Iterable<Object> input = collection;
        ObjectSetStorage set = this.builder;
        int oldSize = set.size;
        Iterator iterator = input.iterator();
        // probe the hash table for each element and remove the slot it occupies
        outer:
        while (true) {
            boolean hasNext = iterator.hasNext();
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            // The hash, 0 for null, is multiplied and then mixed with a copy of itself shifted
            // left by 16. Its low 7 bits become the tag compared with the metadata bytes, and the
            // remaining bits, masked, choose the starting slot.
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int spread = hash ^ hash << 16;
            int lowBits = spread & 0x7f;
            int mask = set.mask;
            int probe = spread >>> 7 & mask;
            while (true) {
                long[] metadata = set.metadata;
                int word = probe >> 3;
                int shift = (probe & 7) << 3;
                long low = metadata[word] >>> shift;
                // Reads eight metadata bytes starting at slot probe, joining two adjacent longs
                // when probe is not a multiple of 8. Java takes shift distances modulo 64, so when
                // shift is 0 the second long would not be shifted out. The -(long) shift >> 63
                // mask zeroes it in that case.
                long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
                long match = lowBits * 72340172838076673L ^ group;
                // Each set bit in candidates marks a byte of the group that equals the tag.
                // Candidates are tried lowest first and cleared one at a time while the stored
                // element differs.
                long candidates = ~match & match - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                        if (!AppUtils.objectsEqual(set.elements[index], element)) {
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // If the group holds no byte that ends the probe chain, probing moves on
                        // by steps that grow by 8 each round: 8, then 16, then 24. Otherwise the
                        // element is absent, and the code goes on to the next element without
                        // removing anything.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probe = probe + probeOffset & mask;
                            break;
                        }
                        index = -1;
                    }
                    if (index >= 0) {
                        set.removeAt(index);
                    }
                    continue outer;
                }
            }
        }
        // The result is true only if at least one element was actually removed.
        return oldSize != set.size;
    }

    @Override
    public boolean retainAll(Collection collection) {
        return this.builder.retainAll(collection);
    }

    @Override
    public int size() {
        return this.set.size;
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        Iterable<Object> collection = this;
        return FormatUtils.collectionToTypedArray(collection, objArr);
    }

    @Override
    public String toString() {
        return this.set.toString();
    }

    @Override
    public Object[] toArray() {
        Iterable<Object> collection = this;
        return FormatUtils.collectionToArray(collection);
    }
}
