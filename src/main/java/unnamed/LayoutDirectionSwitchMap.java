/*
 * Maps each LayoutDirection ordinal to a switch case number: Ltr to 1 and Rtl to 2. Any other
 * constant keeps 0.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDirectionSwitchMap {
   public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

   static {
      int[] map = new int[LayoutDirection.values().length];
      // If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot
      // simply stays 0.
      try {
         map[LayoutDirection.Ltr.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         map[LayoutDirection.Rtl.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$androidx$compose$ui$unit$LayoutDirection = map;
   }
}
