/*
 * Implements a mutable Map over immutable ReadOnlyPersistentMap values, which are kept in a chain
 * of StateRecords and resolved through Snapshot. Reads fetch the record visible to the current
 * snapshot and delegate to its map. Writes build a new map, return early when nothing changed,
 * install the result in a writable record inside a mutable snapshot and apply that snapshot. put,
 * putAll and remove retry until the version they read is still current; clear overwrites without a
 * version check. The entry, key and value views are MapViewSet instances over this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Snapshot backed mutable map. */
public final class SnapshotStateMap
    implements ObservableStateMap, Map, MapLike {
   
    public StateRecord firstStateRecord;
    public final MapViewSet entryView;
    public final MapViewSet keyView;
    public final MapViewSet valueView;

    public SnapshotStateMap() {
        super();
        var empty = ReadOnlyPersistentMap.EMPTY;
        var snapshot = Snapshot.takeMutableSnapshot();
        var record
            = new StateRecord(snapshot.getId(), empty);
        // Outside a ReadonlySnapshot, a second record stamped 1 and holding the same empty map is
        // chained after the first.
        if (!(snapshot instanceof ReadonlySnapshot)) {
            var next = new StateRecord(1L, empty);
            record.next = next;
        }
        this.firstStateRecord = record;
        this.entryView = new MapViewSet(this, (byte) 0);
        this.keyView = new MapViewSet(this, (byte) 1);
        this.valueView = new MapViewSet(this, (byte) 2);
    }

    /**
     * A compare-and-set on the record version under NodeApplier.lock. A writer that read version 3
     * succeeds only if the record still says 3, leaving it at 4. If another write already moved it
     * to 4, this returns false and the caller loops.
     */
    public static boolean commitState(StateRecord record, int version, ReadOnlyPersistentMap value) {
        synchronized (NodeApplier.lock) {
            int recordVersion = record.version;
            if (recordVersion == version) {
                record.value = value;
                record.version = recordVersion + 1;
                return true;                
            }
            return false;                
        }
    }

    public final StateRecord currentRecord() {
        return (StateRecord) Snapshot.readRecord(this.firstStateRecord, this);
    }

    @Override // ObservableStateMap
    public final StateRecordBase getFirstStateRecord() {
        return firstStateRecord;
    }

    @Override // Map
    public final void clear() {
        var currentValue = ((StateRecord)Snapshot
            .readable(this.firstStateRecord, this)).value;
        var newValue = ReadOnlyPersistentMap.EMPTY;
        // The comparison is by identity, so only the shared EMPTY instance skips the write; any
        // other empty map is still replaced.
        if (newValue == currentValue) return;
        
        MutableSnapshot snapshot;
        var record = this.firstStateRecord;
        synchronized (Snapshot.globalLock) {
            snapshot = Snapshot.takeMutableSnapshot();
            var record2 = (StateRecord) Snapshot
                .writable(record, this, snapshot);
            synchronized (NodeApplier.lock) {
                record2.value = newValue;
                int version = record2.version;
                record2.version = version + 1;
            }
        }
        // The snapshot is applied only after globalLock is released.
        Snapshot.applyAndRelease(snapshot, this);
    }

    @Override // Map
    public final boolean containsKey(Object key) {
        return currentRecord().value.containsKey(key);
    }

    @Override // Map
    public final boolean containsValue(Object value) {
        return currentRecord().value.containsValue(value);
    }

    /**
     * Each call returns the same view object built in the constructor, as do keySet and values.
     */
    @Override // Map
    public final Set entrySet() {
        var entryView = this.entryView;
        return entryView;
    }

    @Override // Map
    public final Object get(Object key) {
        return currentRecord().value.get(key);
    }

    @Override // ObservableStateMap
    public final void setFirstStateRecord(StateRecordBase record) {
        this.firstStateRecord = (StateRecord) record;
    }

    @Override // Map
    public final boolean isEmpty() {
        return currentRecord().value.isEmpty();
    }

    @Override // Map
    public final Set keySet() {
        var keyView = this.keyView;
        return keyView;
    }

    @Override // Map
    public final Object put(Object key, Object value) {        
        do {
            ReadOnlyPersistentMap currentValue;
            int version;
            synchronized (NodeApplier.lock) {
                var record = (StateRecord) Snapshot
                    .readable(this.firstStateRecord, this);
                currentValue = record.value;
                version = record.version;
            }

            Objects.requireNonNull(currentValue);
            // iterator() here yields a builder seeded with the current map; the result of its put
            // is what this method returns, and build gives the candidate map.
            var mutable = currentValue.iterator();
            var result = (Object) mutable.put(key, value);
            var after = mutable.build();
            // Equal maps mean the write changed nothing, for example re-putting the value already
            // stored, so no snapshot is taken.
            if (AppUtils.objectsEqual(after, currentValue)) return result;

            boolean success;
            var record = this.firstStateRecord;
            MutableSnapshot snapshot;
            synchronized (Snapshot.globalLock) {
                snapshot = Snapshot.takeMutableSnapshot();
                var record2 = (StateRecord)Snapshot
                    .writable(record, this, snapshot);
                // Fails when another write bumped the version after the read above, and the built
                // map is then discarded.
                success = commitState(record2, version, after);
            }
            // Runs even after a failed commit, so each attempt's snapshot is applied and released
            // before the retry.
            Snapshot.applyAndRelease(snapshot, this);
            // On failure the loop re-reads the latest value and rebuilds from it.
            if(success) return result;
        } while (true);
    }

    @Override // Map
    public final void putAll(Map from) {
        do {
            ReadOnlyPersistentMap currentValue;
            int version;
            synchronized (NodeApplier.lock) {
                var record = (StateRecord)Snapshot
                    .readable(this.firstStateRecord, this);
                currentValue = record.value;
                version = record.version;
            }

            Objects.requireNonNull(currentValue);
            var mutable = currentValue.iterator();
            mutable.putAll(from);
            var after = mutable.build();
            if (AppUtils.objectsEqual(after, currentValue)) return;

            boolean success;
            var record = this.firstStateRecord;
            MutableSnapshot snapshot;
            synchronized (Snapshot.globalLock) {
                snapshot = Snapshot.takeMutableSnapshot();
                var record2 = (StateRecord)Snapshot
                    .writable(record, this, snapshot);
                success = commitState(record2, version, after);
            }
            Snapshot.applyAndRelease(snapshot, this);
            if (success) return;
        } while (true);        
    }

    @Override // Map
    public final Object remove(Object key) {
        do {
            ReadOnlyPersistentMap currentValue;
            int version;
            synchronized (NodeApplier.lock) {
                var record = (StateRecord)Snapshot
                    .readable(this.firstStateRecord, this);
                currentValue = record.value;
                version = record.version;
            }

            Objects.requireNonNull(currentValue);
            var mutable = currentValue.iterator();
            var result = (Object) mutable.remove(key);
            var after = mutable.build();
            // Removing an absent key leaves the map equal, so it returns without taking a
            // snapshot.
            if (AppUtils.objectsEqual(after, currentValue)) return result;

            boolean success;
            var record = this.firstStateRecord;
            MutableSnapshot snapshot;
            synchronized (Snapshot.globalLock) {
                snapshot = Snapshot.takeMutableSnapshot();
                var record2 = (StateRecord)Snapshot
                    .writable(record, this, snapshot);
                success = commitState(record2, version, after);
            }
            Snapshot.applyAndRelease(snapshot, this);
            if(success) return result;
        } while (true);
    }

    @Override // Map
    public final int size() {
        var value = currentRecord().value;
        Objects.requireNonNull(value);
        // Reads the size field directly, after requireNonNull rejects a null map.
        return value.size;
    }

    @Override
    public final String toString() {
        var value = ((StateRecord) Snapshot
            .readable(this.firstStateRecord, this)).value;
        // The class does not override hashCode, so this is the identity hash and differs between
        // maps with equal contents.
        var hash = this.hashCode();
        return "SnapshotStateMap(value=" + value + ")@" + hash;
    }

    @Override // Map
    public final Collection values() {
        var valueView = this.valueView;
        return valueView;
    }
}
