/*
 * Fixes a case number for each FileWalkDirection ordinal, 1 for TOP_DOWN and 2 for BOTTOM_UP, so
 * switches do not depend on enum order.
 */
package unnamed;

import kotlin.io.FileWalkDirection;

public abstract class FileWalkDirectionSwitchMapHolder {
   public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

   static {
      int[] mapping = new int[FileWalkDirection.values().length];
      try {
         // A constant missing at runtime throws NoSuchFieldError here, which is caught, leaving
         // its slot at 0.
         mapping[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$kotlin$io$FileWalkDirection = mapping;
   }
}
