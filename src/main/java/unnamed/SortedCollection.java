/*
 * Map built on ClientMap whose entry, key and value views are created on first request and then
 * cached in fields, so repeated calls return the same view object. The bulk key operations work
 * through the inherited lookup, removal and index access.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SortedCollection extends ClientMap implements Map {
    public EntryView entryView;
    public KeyView keyView;
    public ValueView valueView;

    @Override
    public final Set entrySet() {
        EntryView entryView = this.entryView;
        if (entryView == null) {
            entryView = new EntryView(this, (byte) 0);
            this.entryView = entryView;
        }
        return entryView;
    }

    /**
     * Stops at the first key not present; an empty collection gives true.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object o : collection) {
            if (!super.containsKey(o)) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        // Here modCount serves as the entry count. It bounds the index loop in retainAllKeys and
        // sizes capacity in putAll, and a difference before and after the removals shows that at
        // least one entry went.
        int modCount = this.modCount;
        for (Object o : collection) {
            super.remove(o);
        }
        return modCount != this.modCount;
    }

    @Override
    public final Set keySet() {
        KeyView keyView = this.keyView;
        if (keyView == null) {
            keyView = new KeyView(this);
            this.keyView = keyView;
        }
        return keyView;
    }

    public final boolean retainAllKeys(Collection collection) {
        int modCount = this.modCount;
        // Walks indices from the top down, so removing an entry never shifts one not yet checked.
        for (int i = modCount - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return modCount != this.modCount;
    }

    @Override
    public final void putAll(Map map) {
        int modCount = this.modCount;
        // Capacity is raised once before the loop, so the puts need not grow storage one by one.
        ensureCapacity(map.size() + modCount);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValueView valueView = this.valueView;
        if (valueView == null) {
            valueView = new ValueView(this);
            this.valueView = valueView;
        }
        return valueView;
    }

    public SortedCollection(int capacity) {
        super(capacity);
    }

    public SortedCollection(ClientMap map) {
        super(map);
    }
}
