/*
 * Maps each KVariance constant's ordinal to a case number, 1, 2 or 3, for switch statements. A
 * constant missing at runtime is skipped and its entry stays 0.
 */
package unnamed;

import kotlin.reflect.KVariance;

public abstract class KVarianceSwitchMap {
   public static final int[] $SwitchMap$kotlin$reflect$KVariance;

   static {
      int count = KVariance.values().length;
      // Sized from the enum as it exists at runtime, so any constant not listed below keeps 0.
      int[] map = new int[count];

      try {
         map[KVariance.INVARIANT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[KVariance.IN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[KVariance.OUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$kotlin$reflect$KVariance = map;
   }
}
