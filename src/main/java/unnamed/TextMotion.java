/*
 * Value type that pairs an int with a boolean, with two predefined instances, Static (2, false)
 * and Animated (1, true); equality and hashing use both fields.
 */
package unnamed;

public final class TextMotion {
   public final boolean b;
   public final int a;
   public static final TextMotion Static = new TextMotion(2, false);
   public static final TextMotion Animated = new TextMotion(1, true);

   public TextMotion(int linearity, boolean animated) {
      this.a = linearity;
      this.b = animated;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextMotion)) {
         return false;
      } else {
         TextMotion motion = (TextMotion)other;
         int ownValue = this.a;
         int otherValue = motion.a;
         return ownValue == otherValue && this.b == motion.b;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is a times 31 plus the boolean's hash, so Static and Animated hash differently.
      return Boolean.hashCode(this.b) + Integer.hashCode(this.a) * 31;
   }

   @Override
   public final String toString() {
      // Only values equal to one of the constants get its name; new TextMotion(2, true) prints
      // Invalid.
      return equals(Static) ? "TextMotion.Static" : (equals(Animated) ? "TextMotion.Animated" : "Invalid");
   }
}
