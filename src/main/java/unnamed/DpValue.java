/*
 * Wraps a float dimension and gives it ordering, equality, hashing and a text form.
 */
package unnamed;

public final class DpValue implements Comparable {
   public final float value;

   public DpValue(float value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      return compareValues(this.value, ((DpValue) other).value);
   }

   /**
    * Returns 0 whenever either side is NaN, so NaN ranks level with every value:
    * compareValues(NaN, 4f) is 0, while compareValues(2f, 4f) is negative.
    */
   public static int compareValues(float first, float second) {
      int result;
      if (!Float.isNaN(first) && !Float.isNaN(second)) {
         result = Float.compare(first, second);
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f; equals follows the
    * same rule, and hashCode agrees with it.
    */
   public static final boolean equalValues(float first, float second) {
      boolean result;
      if (Float.compare(first, second) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static String formatDp(float dp) {
      String text;
      if (Float.isNaN(dp)) {
         text = "Dp.Unspecified";
      } else {
         text = dp + ".dp";
      }

      return text;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof DpValue) {
         if (Float.compare(this.value, ((DpValue) other).value) == 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return formatDp(this.value);
   }
}
