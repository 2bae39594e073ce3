/*
 * Boxes an int alignment value; equality and hashing depend on that value alone.
 */
package unnamed;

public final class HorizontalAlignment {
   public final int value;

   public HorizontalAlignment(int value) {
      this.value = value;
   }

   /**
    * Always creates a new instance, so compare results with equals, not ==.
    */
   public static final HorizontalAlignment of(int value) {
      return new HorizontalAlignment(value);
   }

   /**
    * Formats without an instance: 3 gives Horizontal(value=3).
    */
   public static String toString_impl(int value) {
      return "Horizontal(value=" + value + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof HorizontalAlignment) {
         if (this.value == ((HorizontalAlignment) other).value) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return toString_impl(this.value);
   }
}
