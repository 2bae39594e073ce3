/*
 * Iterates a CompactHashMap by slot index and returns itself from next(), acting as the Map.Entry
 * for the current slot. valid is set by next() and cleared by remove(). Every entry accessor
 * requires valid and otherwise goes to Errors.illegalState, so an entry kept after remove() cannot
 * be read.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 implements Iterator, Map.Entry {

   public final CompactHashMap map;
   public int index;
   public int lastIndex;
   public boolean valid;


   public MapEntryIterator2(CompactHashMap map) {
      this.map = map;
      // index starts at -1 so the first next() lands on 0. lastIndex is taken from count now, so
      // hasNext only reaches slots that existed at construction, minus any removed here.
      this.lastIndex = map.count - 1;
      this.index = -1;
   }

   /**
    * Compares the other entry's key and value with the current slot, treating nulls as equal only
    * to nulls.
    */
   public boolean equals(Object other) {
      if(!this.valid) {
         Errors.illegalState("This container does not support retaining Map.Entry objects");
         return false;
      }

      if(other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) other;
         if(AppUtils.objectsEqual(entry.getKey(), this.map.keyAt(this.index))
               && AppUtils.objectsEqual(entry.getValue(), this.map.valueAt(this.index))) {
            return true;
         }
      }

      return false;
   }

   public Object getKey() {
      if(!this.valid) {
         Errors.illegalState("This container does not support retaining Map.Entry objects");
         return null;
      }

      return this.map.keyAt(this.index);
   }

   public Object getValue() {
      if(!this.valid) {
         Errors.illegalState("This container does not support retaining Map.Entry objects");
         return null;
      }

      return this.map.valueAt(this.index);
   }

   public boolean hasNext() {
      boolean result;
      if(this.index < this.lastIndex) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Uses key hash XOR value hash with null counted as 0; for example, hashes 5 and 3 give 6.
    */
   public int hashCode() {
      if(!this.valid) {
         Errors.illegalState("This container does not support retaining Map.Entry objects");
         return 0;
      }

      Object key = this.map.keyAt(this.index);
      Object value = this.map.valueAt(this.index);
      int keyHash;
      if(key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      int valueHash;
      if(value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      return keyHash ^ valueHash;
   }

   /**
    * Returns this object, so a caller that keeps the result sees it move to the new slot on every
    * later next().
    */
   public Object next() {
      if(this.hasNext()) {
         ++this.index;
         this.valid = true;
         return this;
      } else {
         IterationErrors.noSuchElement();
         return null;
      }
   }

   /**
    * Stepping index and lastIndex back by one makes the following next() return to the same index.
    * Clearing valid sends a second remove() without next() to Log2.illegalState.
    */
   public void remove() {
      if(this.valid) {
         this.map.removeAt(this.index);
         --this.index;
         --this.lastIndex;
         this.valid = false;
      } else {
         Log2.illegalState();
      }

   }

   public Object setValue(Object value) {
      if(!this.valid) {
         Errors.illegalState("This container does not support retaining Map.Entry objects");
         return null;
      }

      return this.map.setValueAt(this.index, value);
   }

   /**
    * Goes through getKey and getValue, so it fails the same way when no entry is valid.
    */
   public String toString() {
      return this.getKey() + "=" + this.getValue();
   }
}
