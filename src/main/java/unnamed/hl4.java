/*
 * Insertion-ordered set stored as a map from each element to a MapEntryValue linking its previous
 * and next elements, plus the first and last keys. Sentinel.INSTANCE marks a missing neighbour and
 * both ends of the empty set. plus appends at the end and minus unlinks an element and patches its
 * neighbours. Both return a new hl4 and never change this one, and iteration walks the links from
 * firstKey.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class hl4
        extends AbstractPersistentSet
        implements PersistentSetIterable, Collection, Indexable {

    public static final hl4 EMPTY;

    static {
        Object sentinel = Sentinel.INSTANCE;
        // The empty set uses the sentinel for both ends and an empty map.
        EMPTY = new hl4(sentinel, sentinel, ReadOnlyPersistentMap.EMPTY);
    }

    public final Object firstKey;
    public final Object lastKey;
    public final ReadOnlyPersistentMap map;

    public hl4(Object firstKey, Object lastKey, ReadOnlyPersistentMap map) {
        this.firstKey = firstKey;
        this.lastKey = lastKey;
        this.map = map;
    }

    @Override
    public final int getSize() {
        var map = this.map;
        map.getClass();
        return map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    /**
     * Adding an element already present returns this. The first element gets an entry with no
     * links. Otherwise the old last entry's next is set to value, and value gets lastKey as
     * previous. Example: adding c to {a, b} turns b's entry into (a, c), gives c the entry (b) and
     * makes c the last key.
     */
    public final hl4 plus(Object value) {
        var map = this.map;
        if (map.containsKey(value)) {
            return this;
        }
        if (isEmpty()) {
            var newMap = map.withEntry(value, new MapEntryValue());
            return new hl4(value, value, newMap);
        } else {
            var lastKey = this.lastKey;
            var lastEntryObj = map.get(lastKey);
            lastEntryObj.getClass();
            var lastEntry = (MapEntryValue)lastEntryObj;
            var newMap = map.withEntry(lastKey, new MapEntryValue(lastEntry.previous, value))
                    .withEntry(value, new MapEntryValue(lastKey));
            return new hl4(this.firstKey, value, newMap);
        }
    }

    public final hl4 minus(Object value) {
        var map = this.map;
        var entry = (MapEntryValue)map.get(value);
        if (entry == null) {
            return this;
        }
        var previous = entry.previous;
        var next = entry.next;
        var node = map.root;
        // Removes the element from the map's root using its hash, or 0 for null. The old map is
        // reused if the root did not change, and EMPTY is used if the root became null.
        var newNode = node.remove(value != null ? value.hashCode() : 0, 0, value);
        var newMap = node == newNode ? map
                : newNode == null ? ReadOnlyPersistentMap.EMPTY
                : new ReadOnlyPersistentMap(newNode, map.size - 1);
        var first = Sentinel.INSTANCE;
        // Neighbours are relinked around the removed element. Example: removing b from a, b, c
        // sets a.next to c and c.previous to a, and first and last stay a and c. Removing a makes
        // b the new first.
        if (previous != first) {
            var previousEntry = newMap.get(previous);
            previousEntry.getClass();
            var previousEntryValue = (MapEntryValue)previousEntry;
            newMap = newMap.withEntry(previous, new MapEntryValue(previousEntryValue.previous, next));
        }
        if (next != first) {
            var nextEntry = newMap.get(next);
            nextEntry.getClass();
            var nextEntryValue = (MapEntryValue)nextEntry;
            newMap = newMap.withEntry(next, new MapEntryValue(previous, nextEntryValue.next));
        }
        var newFirst = previous != first ? this.firstKey : next;
        var newLast = next != first ? this.lastKey : previous;
        return new hl4(newFirst, newLast, newMap);
    }

    @Override
    public final Iterator iterator() {
        return new OrderedSetIterator(this.firstKey, this.map);
    }

}
