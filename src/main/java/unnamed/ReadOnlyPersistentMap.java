/*
 * Immutable map backed by a TrieNode root and a stored entry count. Lookups hash the key, treating
 * null as 0, and start at the root with shift 0. withEntry returns a new map built from the root's
 * put result, or the same map when put reports no change. Every standard mutator throws
 * UnsupportedOperationException, and the key, entry and value views are created anew on each call.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ReadOnlyPersistentMap implements Map, Indexable {
    /**
     * Shared empty instance over the empty trie with size 0.
     */
    public static final ReadOnlyPersistentMap EMPTY = new ReadOnlyPersistentMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    /**
     * Stored rather than counted, so size and isEmpty are only right if every constructor caller
     * passes the true entry count.
     */
    public final int size;

    public ReadOnlyPersistentMap(TrieNode root, int i) {
        this.root = root;
        this.size = i;
    }

    public MutableStateMap newIterator() {
        return new MutableStateMap(this);
    }

    public MutableStateMap iterator() {
        return newIterator();
    }

    public final ReadOnlyPersistentMap withEntry(Object key, MapEntryValue value) {
        // Null keys hash to 0, the same as in get and containsKey, so lookups find entries added
        // here.
        int iHashCode = key != null ? key.hashCode() : 0;
        UpdateResult result = this.root.put(iHashCode, 0, key, value);
        // A null result means nothing changed and returns this map; otherwise size grows by one
        // only for a new key, so replacing a value in a 3-entry map keeps size 3.
        return result == null ? this : new ReadOnlyPersistentMap((TrieNode) result.node, this.size + (result.sizeIncreased ? 1 : 0));
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object obj) {
        int iHashCode = obj != null ? obj.hashCode() : 0;
        return this.root.containsKey(iHashCode, 0, obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        // Linear scan over every entry, stopping at the first matching value.
        Set setEntrySet = entrySet();
        if (setEntrySet.isEmpty()) {
            return false;
        }
        Iterator it = setEntrySet.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!AppUtils.objectsEqual(((Map.Entry) it.next()).getValue(), obj));
        return true;
    }

    @Override
    public final Set entrySet() {
        return new MapEntryCollection(this, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Different sizes rule out equality before any entry is compared.
        if (this.size != map.size()) {
            return false;
        }
        Iterable<Map.Entry> iterableEntrySet = (Iterable) map.entrySet();
        // Equal sizes and an empty other map mean both are empty.
        if ((iterableEntrySet instanceof Collection) && ((Collection) iterableEntrySet).isEmpty()) {
            return true;
        }
        for (Map.Entry entry : iterableEntrySet) {
            if (entry == null) {
                return false;
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object obj2 = get(key);
            // get returns null both for a missing key and for a null value, so containsKey tells
            // the two apart.
            if (!AppUtils.objectsEqual(value, obj2) || (obj2 == null && !containsKey(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(Object obj) {
        int iHashCode = obj != null ? obj.hashCode() : 0;
        return this.root.get(iHashCode, 0, obj);
    }

    @Override
    public final int hashCode() {
        // Delegates to the entry-set view, so the hash is computed from the entries.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        // Byte 1 selects the key view of the same MapEntryCollection type that entrySet creates
        // with byte 0.
        return new MapEntryCollection(this, (byte) 1);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        return kotlin.collections.a.H0(entrySet(), ", ", "{", "}", new TaggedInvokeFunction(this, (byte) 4), 24);
    }

    @Override
    public final Collection values() {
        return new MapValuesView(this, (byte) 1);
    }
}
