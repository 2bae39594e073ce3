/*
 * Maps each Orientation ordinal to a switch case number: Horizontal to 1 and Vertical to 2. Any
 * other constant keeps 0.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationSwitchMap2 {
   public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;

   static {
      int[] map = new int[Orientation.values().length];
      // If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot stays
      // 0.
      try {
         map[Orientation.Horizontal.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         map[Orientation.Vertical.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$androidx$compose$foundation$gestures$Orientation = map;
   }
}
