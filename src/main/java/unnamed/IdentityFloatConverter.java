package unnamed;

/**
 * Returns its input unchanged. For example, 2.5 maps to 2.5.
 */
public final class IdentityFloatConverter implements FloatMapping {
   public IdentityFloatConverter() {
   }

   @Override
   public final float map(float value) {
      return value;
   }
}
