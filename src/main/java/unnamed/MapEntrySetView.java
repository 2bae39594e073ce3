/*
 * Presents a map's entries as a set, delegating to the map that a subclass returns from
 * backingMap. An entry counts as contained when the map holds its key with an equal value. Removal
 * and retention act on the map's key set, so changing this view changes the map.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MapEntrySetView extends SetBase {
   @Override
   public final void clear() {
      this.backingMap().clear();
   }

   @Override
   public boolean contains(Object o) {
      if (o instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) o;
         Object key = entry.getKey();
         Map map = this.backingMap();
         map.getClass();
         Object value = null;

         // A lookup that throws ClassCastException or NullPointerException is treated as an absent
         // key.
         try {
            value = map.get(key);
         } catch (ClassCastException | NullPointerException ignored) {
         }

         // A null value matches only when the key is really present, so the entry (k, null) is not
         // contained when k is missing.
         if (ObjectUtils.equal(value, entry.getValue()) && (value != null || this.backingMap().containsKey(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean isEmpty() {
      return this.backingMap().isEmpty();
   }

   @Override
   public boolean remove(Object o) {
      // Only exactly matching entries are removed: with the map {a=1}, removing (a, 2) returns
      // false and keeps a.
      if (this.contains(o) && o instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) o;
         return this.backingMap().keySet().remove(entry.getKey());
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      boolean changed;
      try {
         collection.getClass();
         // The bulk removal a0.f is tried first. If it throws UnsupportedOperationException, each
         // element is removed one at a time and the results are ORed together.
         changed = com.google.common.collect.a0.f(this, (Collection) collection);
      } catch (UnsupportedOperationException e) {
         Iterator iterator = collection.iterator();
         changed = false;

         while (iterator.hasNext()) {
            changed |= this.remove(iterator.next());
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      try {
         collection.getClass();
         return super.retainAll((Collection) collection);
      } catch (UnsupportedOperationException e) {
         // Fall back to retaining the keys of the matching entries.
         int size = collection.size();
         HashSet keys = new HashSet<>(CollectionSizes.capacity(size));
         for (Object element : collection) {
            if (this.contains(element) && element instanceof Map.Entry) {
               keys.add(((Map.Entry) element).getKey());
            }
         }

         // Returns true only if at least one key was dropped from the map.
         return this.backingMap().keySet().retainAll(keys);
      }
   }

   @Override
   public final int size() {
      return this.backingMap().size();
   }

   public abstract Map backingMap();
}
