/*
 * Supplies new sets of int arrays through SetFactory.newSet.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
   public static Set<int[]> createIntArraySet() {
      return SetFactory.newSet();
   }
}
