/*
 * One Map.Entry class with two layouts selected by kind, and the constructor decides which. Kind 0
 * is an entry of a StringKeyMap: first holds the String key, second the value, and equals,
 * hashCode and toString follow the Map.Entry value rules. Kind 1 is an entry produced by a
 * MapEntryIterator over a StateMap. It stores the fields the other way round (second is the key,
 * first the value) and uses identity equality. Each setValue writes back into its owner, so
 * changes show up in the backing map.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView implements Map.Entry, ArtworkProvider {
    public final byte kind;
    public final Indexable owner;
    /**
     * Key for kind 0, value for kind 1.
     */
    public Object first;
    /**
     * Value for kind 0, key for kind 1.
     */
    public Object second;

    public MapEntryView(StringKeyMap arrayMap, String key, Object value) {
        this.kind = (byte) 0;

        this.owner = arrayMap;
        this.first = key;
        this.second = value;
    }

    public MapEntryView(MapEntryIterator iterator) {
        this.kind = (byte) 1;

        this.owner = iterator;
        // Copies key and value from the iterator's current entry at construction; later iterator
        // moves do not change this entry.
        Map.Entry current = (Map.Entry) iterator.current;
        this.second = current.getKey();
        Map.Entry current2 = (Map.Entry) iterator.current;
        this.first = current2.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        switch (this.kind) {
            case 0:
                return (String) this.first;
            default:
                return this.second;
        }
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return this.second;
            default:
                return this.first;
        }
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        switch (this.kind) {
            case 0:
                // XOR of key and value hashes, matching the equals below, which compares both key
                // and value.
                return ((String) this.first).hashCode() ^ this.second.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException for a null value before any state changes.
                newValue.getClass();
                Object obj = this.second;
                this.second = newValue;
                StringKeyMap map = (StringKeyMap) this.owner;
                // The key is looked up again because the map may have moved or removed it. If it
                // is gone (index < 0), only this entry's value changes and the old value is still
                // returned.
                int index = map.indexOf((String) this.first);
                if (index >= 0) {
                    map.values[index] = newValue;
                }

                return obj;
            default:
                Object obj2 = null;
                MapIteratorBase iterator = (MapEntryIterator) this.owner;
                StateMap stateMap = (StateMap) iterator.map;
                // Writes through only while the map has not been modified since the iterator was created.
                if (stateMap.currentRecord().modification == iterator.expected) {
                    Object oldValue = this.first;
                    Object key = this.second;
                    // Writes through the map first, then updates the cached value so getValue
                    // matches what was stored.
                    stateMap.put(key, newValue);
                    this.first = newValue;
                    obj2 = oldValue;
                } else {
                    Checks.throwReadOnly();
                }

                return obj2;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return ((String) this.first) + '=' + this.second;
            default:
                return super.toString();
        }
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                if (other instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) other;
                    if (((String) this.first).equals(entry.getKey()) && this.second.equals(entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return super.equals(other);
        }
    }
}
