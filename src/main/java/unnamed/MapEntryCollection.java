/*
 * Set view over a TrieMap. Kind 0 behaves as the entry set and any other kind as the key set. Both
 * kinds report the map's size. Iteration walks from the map's root through an adapter fed eight
 * node iterators, built with a byte that matches the view kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryCollection extends AbstractSetBase implements MutableSetMarker {
    public final byte kind;
    public final TrieMap map;

    public MapEntryCollection(final TrieMap map, final byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean contains(final Object value) {
        switch (this.kind) {
            case 0: {
                if (value instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)value;
                    // A non-null stored value decides the result through equals. A null from get
                    // can also mean the key is absent, so key presence is checked, and it counts
                    // only when the entry's value is null too. For example, with the map {k=null},
                    // the entry (k, null) is contained but (k, 1) is not.
                    final Object stored = this.map.get(entry.getKey());
                    if (stored != null) {
                        return stored.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Other kinds test the argument as a key.
                return this.map.containsKey(value);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                final TrieNode root = this.map.root;
                // Eight TrieEntryIterator instances are created, each given byte 0 here and byte 1
                // in the key view, and all share one MultiSourceAdapter rooted at the map's root
                // node.
                final TrieNodeIterator[] array = new TrieNodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new TrieEntryIterator((byte)0);
                }
                return new MultiSourceAdapter(root, array);
            }
            default: {
                final TrieNode root = this.map.root;
                final TrieNodeIterator[] array = new TrieNodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new TrieEntryIterator((byte)1);
                }
                return new MultiSourceAdapter(root, array);
            }
        }
    }
}
