/*
 * Grows an int array on demand and builds an IntArrayHolder from a copy trimmed to the first size
 * entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
   public int[] values;
   public int size;

   @Override
   public final Object build() {
      int[] copy = Arrays.copyOf(this.values, this.size);
      return new IntArrayHolder(copy);
   }

   @Override
   public final void ensureCapacity(int minCapacity) {
      int[] current = this.values;
      if (current.length < minCapacity) {
         // The array grows to the larger of twice its length and minCapacity. A length of 4 asked
         // for 5 becomes 8, and asked for 10 it becomes 10.
         int doubled = current.length * 2;
         this.values = Arrays.copyOf(current, minCapacity < doubled ? doubled : minCapacity);
      }
   }

   @Override
   public final int size() {
      return this.size;
   }
}
