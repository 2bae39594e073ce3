/*
 * Exposes the entries, keys or values of a SnapshotStateMap as a java.util.Set, chosen by kind.
 * Queries, clear and single removals delegate to the map, and add and addAll throw for every kind.
 * Bulk removals that cannot be done key by key run an optimistic loop. Each pass reads the current
 * record and its modification count under NodeApplier.LOCK and rebuilds an immutable map through a
 * builder. It then commits under Snapshot.lock and starts over if another write got in first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapViewSet implements Set, SetBacked {
   // 0 views the entries, 1 the keys, anything else the values
   public final byte kind;
   /**
    * The view holds no elements of its own; every read and write goes through this map.
    */
   public final SnapshotStateMap map;

   public MapViewSet(SnapshotStateMap map, byte kind) {
      this.kind = kind;
      this.map = map;
   }

   /**
    * Keeps only entries whose key is in elements and returns whether any were dropped. The
    * argument is copied into a set first so each key test is a set lookup.
    */
   private final boolean retainKeys(Collection elements) {
      Set retained = kotlin.collections.a.h1((Iterable)elements);
      SnapshotStateMap map = this.map;
      boolean changed = false;
      boolean committed;

      do {
         ImmutableStateMap current;
         int modification;
         // Record and modification count are read together so the commit below can tell whether
         // the map changed in the meantime.
         synchronized(NodeApplier.LOCK) {
            StateRecord record = (StateRecord)Snapshot.current(map.firstStateRecord, map);
            current = record.map;
            modification = record.modification;
         }

         // Throws NullPointerException if the record holds no map.
         current.getClass();
         MutableStateMap builder = current.builder();
         // Removals go to the builder, not to the map being iterated, so the iteration is not
         // disturbed.
         Iterator iterator = map.entryView.iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!retained.contains(entry.getKey())) {
               builder.remove(entry.getKey());
               changed = true;
            }
         }

         ImmutableStateMap updated = builder.build();
         // If nothing was removed, the rebuilt map equals the current one and no write is
         // committed or reported.
         if (AppUtils.objectsEqual(updated, current)) {
            return changed;
         }

         StateRecord first = map.firstStateRecord;
         MutableSnapshot snapshot;
         synchronized(Snapshot.lock) {
            snapshot = Snapshot.currentSnapshot();
            // commitState checks against the modification count read above; false means a
            // concurrent write won, and the loop starts over from the fresh record.
            committed = SnapshotStateMap.commitState((StateRecord)Snapshot.writableRecord(first, map, snapshot), modification, updated);
         }

         // A write is reported after each attempt, whether or not it committed.
         Snapshot.notifyWrite(snapshot, map);
      } while(!committed);

      return changed;
   }

   /**
    * Adding has no meaning for any of the three views, so every kind throws.
    */
   @Override
   public final boolean add(Object element) {
      switch(this.kind) {
      case 0:
         Map.Entry entry = (Map.Entry)element;
         NodeApplier.throwUnsupported();
         throw null;
      case 1:
         NodeApplier.throwUnsupported();
         throw null;
      default:
         NodeApplier.throwUnsupported();
         throw null;
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      switch(this.kind) {
      case 0:
         NodeApplier.throwUnsupported();
         throw null;
      case 1:
         NodeApplier.throwUnsupported();
         throw null;
      default:
         NodeApplier.throwUnsupported();
         throw null;
      }
   }

   @Override
   public final void clear() {
      // Clearing an entry, key or value view empties the whole backing map.
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      byte kind = this.kind;
      SnapshotStateMap map = this.map;
      switch(kind) {
      case 0:
         boolean isEntry = CollectionIntrinsics.isMapEntry(element);
         boolean found = false;
         // A non-entry object is never contained, so the method returns false without touching the
         // map.
         if (!isEntry) {
            return false;
         }

         // An entry (k, v) matches only when the value stored under k equals v, compared with
         // AppUtils.objectsEqual.
         Map.Entry entry = (Map.Entry)element;
         Object value = map.get(entry.getKey());
         if (AppUtils.objectsEqual(value, entry.getValue())) {
            found = true;
         }

         return found;
      case 1:
         return map.containsKey(element);
      default:
         return map.containsValue(element);
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      byte kind = this.kind;
      SnapshotStateMap map = this.map;
      boolean result = false;
      Iterator iterator;
      Iterable iterable;
      switch(kind) {
      case 0:
         iterable = (Iterable)elements;
         // An empty argument is contained vacuously: the loop is skipped and the result is true,
         // as in the other two branches.
         if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
            iterator = iterable.iterator();

            while(iterator.hasNext()) {
               // Elements are cast to Map.Entry, so a non-entry element throws ClassCastException
               // instead of counting as absent.
               if (!this.contains((Map.Entry)iterator.next())) {
                  return result;
               }
            }
         }

         result = true;
         break;
      // Keys and values are checked with containsKey and containsValue, stopping at the first
      // missing element.
      case 1:
         iterable = (Iterable)elements;
         if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
            iterator = iterable.iterator();

            while(iterator.hasNext()) {
               if (!map.containsKey(iterator.next())) {
                  return result;
               }
            }
         }

         result = true;
         break;
      default:
         Iterable values = (Iterable)elements;
         if (!(values instanceof Collection) || !((Collection)values).isEmpty()) {
            iterator = values.iterator();

            while(iterator.hasNext()) {
               if (!map.containsValue(iterator.next())) {
                  return result;
               }
            }
         }

         result = true;
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      // Size and emptiness are those of the map for every kind, since each key has exactly one
      // entry and one value.
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      byte kind = this.kind;
      SnapshotStateMap map = this.map;
      switch(kind) {
      case 0:
         // Each iterator walks the entry set of the record that is current at this call, and
         // receives the map and the same kind value.
         return new MapEntryIterator(map, map.currentRecord().map.entrySet().iterator(), (byte)0);
      case 1:
         return new MapEntryIterator(map, map.currentRecord().map.entrySet().iterator(), (byte)1);
      default:
         return new MapEntryIterator(map, map.currentRecord().map.entrySet().iterator(), (byte)2);
      }
   }

   @Override
   public final boolean remove(Object element) {
      byte kind = this.kind;
      boolean removed = false;
      SnapshotStateMap map = this.map;
      switch(kind) {
      case 0:
         if (!CollectionIntrinsics.isMapEntry(element)) {
            return false;
         }

         // Removal is by key alone: (k, 5) removes k even when k maps to 7.
         Map.Entry entry = (Map.Entry)element;
         if (map.remove(entry.getKey()) != null) {
            removed = true;
         }

         return removed;
      case 1:
         if (map.remove(element) != null) {
            removed = true;
         }

         return removed;
      default:
         // Finds the first entry in iteration order whose value equals element and removes only
         // that key; with a→1 and b→1, one call removes just one of them.
         Iterator iterator = map.entryView.iterator();
         Object candidate;

         while(true) {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
            if (AppUtils.objectsEqual(((Map.Entry)candidate).getValue(), element)) {
               break;
            }
         }

         Map.Entry match = (Map.Entry)candidate;
         if (match != null) {
            map.remove(match.getKey());
            removed = true;
         }

         return removed;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      byte kind = this.kind;
      boolean changed = false;
      Iterator iterator;
      switch(kind) {
      case 0:
         iterator = elements.iterator();

         while(iterator.hasNext()) {
            // Entries are removed by key regardless of their value, as in remove.
            Map.Entry entry = (Map.Entry)iterator.next();
            if (this.map.remove(entry.getKey()) != null) {
               changed = true;
            }
         }

         return changed;
      case 1:
         iterator = ((Iterable)elements).iterator();

         while(iterator.hasNext()) {
            Object key = iterator.next();
            if (this.map.remove(key) != null) {
               changed = true;
            }
         }

         return changed;
      default: {
         // Unlike remove, every key whose value is in the argument is dropped, so a→1 and b→1 both
         // go when 1 is given.
         Set removedValues = kotlin.collections.a.h1((Iterable)elements);
         SnapshotStateMap map = this.map;
         boolean committed;

         do {
            ImmutableStateMap current;
            int modification;
            synchronized(NodeApplier.LOCK) {
               StateRecord record = (StateRecord)Snapshot.current(map.firstStateRecord, map);
               current = record.map;
               modification = record.modification;
            }

            current.getClass();
            MutableStateMap builder = current.builder();
            Iterator entries = map.entryView.iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               if (removedValues.contains(entry.getValue())) {
                  builder.remove(entry.getKey());
                  changed = true;
               }
            }

            // Same optimistic commit loop as retainKeys, with the opposite value test.
            ImmutableStateMap updated = builder.build();
            if (AppUtils.objectsEqual(updated, current)) {
               return changed;
            }

            StateRecord first = map.firstStateRecord;
            MutableSnapshot snapshot;
            synchronized(Snapshot.lock) {
               snapshot = Snapshot.currentSnapshot();
               committed = SnapshotStateMap.commitState((StateRecord)Snapshot.writableRecord(first, map, snapshot), modification, updated);
            }

            Snapshot.notifyWrite(snapshot, map);
         } while(!committed);

         return changed;
      }
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      byte kind = this.kind;
      boolean changed = false;
      switch(kind) {
      case 0: {
         Iterable entries = (Iterable)elements;
         // Capacity comes from the argument's size, or 10 when that is unknown, passed through
         // kotlin.collections.b.W and raised to at least 16.
         int capacity = kotlin.collections.b.W(CollectionSizes.sizeOrDefault(entries, 10));
         int initialCapacity = capacity < 16 ? 16 : capacity;
         LinkedHashMap retained = new LinkedHashMap(initialCapacity);

         // A later entry for the same key overwrites an earlier one, so given (k, 1) then (k, 2)
         // only (k, 2) is kept.
         for (Map.Entry entry : (Iterable<Map.Entry>)entries) {
            retained.put(entry.getKey(), entry.getValue());
         }

         SnapshotStateMap map = this.map;
         boolean committed;

         do {
            ImmutableStateMap current;
            int modification;
            synchronized(NodeApplier.LOCK) {
               StateRecord record = (StateRecord)Snapshot.current(map.firstStateRecord, map);
               current = record.map;
               modification = record.modification;
            }

            current.getClass();
            MutableStateMap builder = current.builder();
            Iterator iterator = map.entryView.iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               // An entry survives only if its key is given with an equal value; a map holding k→2
               // loses k when only (k, 1) is given.
               if (retained.containsKey(entry.getKey()) && AppUtils.objectsEqual(retained.get(entry.getKey()), entry.getValue())) {
                  continue;
               }

               builder.remove(entry.getKey());
               changed = true;
            }

            ImmutableStateMap updated = builder.build();
            if (AppUtils.objectsEqual(updated, current)) {
               return changed;
            }

            StateRecord first = map.firstStateRecord;
            MutableSnapshot snapshot;
            synchronized(Snapshot.lock) {
               snapshot = Snapshot.currentSnapshot();
               committed = SnapshotStateMap.commitState((StateRecord)Snapshot.writableRecord(first, map, snapshot), modification, updated);
            }

            Snapshot.notifyWrite(snapshot, map);
         } while(!committed);

         return changed;
      }
      case 1:
         // Key retention is the same loop with a key test, kept in its own method.
         return this.retainKeys(elements);
      default: {
         // Keeps entries whose value appears in the argument, whatever their key.
         Set retainedValues = kotlin.collections.a.h1((Iterable)elements);
         SnapshotStateMap map = this.map;
         boolean committed;

         do {
            ImmutableStateMap current;
            int modification;
            synchronized(NodeApplier.LOCK) {
               StateRecord record = (StateRecord)Snapshot.current(map.firstStateRecord, map);
               current = record.map;
               modification = record.modification;
            }

            current.getClass();
            MutableStateMap builder = current.builder();
            Iterator iterator = map.entryView.iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               if (!retainedValues.contains(entry.getValue())) {
                  builder.remove(entry.getKey());
                  changed = true;
               }
            }

            ImmutableStateMap updated = builder.build();
            if (AppUtils.objectsEqual(updated, current)) {
               return changed;
            }

            StateRecord first = map.firstStateRecord;
            MutableSnapshot snapshot;
            synchronized(Snapshot.lock) {
               snapshot = Snapshot.currentSnapshot();
               committed = SnapshotStateMap.commitState((StateRecord)Snapshot.writableRecord(first, map, snapshot), modification, updated);
            }

            Snapshot.notifyWrite(snapshot, map);
         } while(!committed);

         return changed;
      }
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final Object[] toArray() {
      // Both array forms delegate to CollectionIntrinsics with this view as the source.
      return CollectionIntrinsics.toArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return CollectionIntrinsics.toArrayInto(this, array);
   }
}
