/*
 * Fixes a case number for each Orientation ordinal, 1 for Vertical and 2 for Horizontal, so
 * switches do not depend on enum order.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationSwitchMapHolder {
   public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;

   static {
      // Slots start at 0; a constant missing at runtime throws NoSuchFieldError, which is caught,
      // so its slot stays 0.
      int[] mapping = new int[Orientation.values().length];
      try {
         mapping[Orientation.Vertical.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Orientation.Horizontal.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$androidx$compose$foundation$gestures$Orientation = mapping;
   }
}
