/*
 * Walks a map through the MapIterator base and returns, depending on the kind, a live entry view,
 * a key or a value. Each call to next advances the shared iterator by one entry. Running past the
 * end goes through MapErrors.throwNoSuchElement.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Kind 0 yields entries, 1 yields keys, anything else yields values.
public final class EntriesIterator extends MapIterator implements Iterator, MappedMarker {

    public final byte kind;

    public EntriesIterator(EntryMap map, Iterator iterator, byte kind) {
        super(map, iterator);
        this.kind = kind;
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object result = null;
        switch (kind) {
            case 0:
                // Entry mode advances first and then checks lastEntry, the entry just consumed.
                // The returned view is built from this iterator itself rather than from the entry
                // object.
                advance();
                if ((Map.Entry) lastEntry != null) {
                    result = new MapEntryView(this);
                } else {
                    MapErrors.throwNoSuchElement();
                }
                return result;
            case 1:
                {
                    // Key and value modes read nextEntry before advancing, so they return the
                    // entry that advance() is about to move past. A null entry means the iteration
                    // is finished.
                    Map.Entry entry = (Map.Entry) this.nextEntry;
                    if (entry != null) {
                        advance();
                        result = entry.getKey();
                    } else {
                        MapErrors.throwNoSuchElement();
                    }
                    return result;
                }
            default:
                {
                    Map.Entry entry = (Map.Entry) this.nextEntry;
                    if (entry != null) {
                        advance();
                        result = entry.getValue();
                    } else {
                        MapErrors.throwNoSuchElement();
                    }
                    return result;
                }
        }
    }
}
