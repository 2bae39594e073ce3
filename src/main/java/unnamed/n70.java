/*
 * Holds fixed layout constants and builds m70 color sets from theme data. Three ChipPadding values
 * and 21 floats are set once at class load. b and c each build an m70 from ThemeResolver colors on
 * first use and cache it on the ThemeData. a and e get the ThemeData through ThemeLocal.key, then
 * call a on the cached m70 with four colors.
 */
package unnamed;

public abstract class n70 {
   /**
    * a and b differ only in their first value, 24 against 16; c uses 12 for both its first and
    * third values.
    */
   public static final ChipPadding a = new ChipPadding(24.0F, 8.0F, 24.0F, 8.0F);
   public static final ChipPadding b = new ChipPadding(16.0F, 8.0F, 24.0F, 8.0F);
   public static final ChipPadding c = new ChipPadding(12.0F, 8.0F, 12.0F, 8.0F);
   public static final float d;
   public static final float e;
   public static final float f;
   public static final float g;
   public static final float h;
   public static final float i;
   public static final float j;
   public static final float k;
   public static final float l;
   public static final float m;
   public static final float n;
   public static final float o;
   public static final float p;
   public static final float q;
   public static final float r;
   public static final float s;
   public static final float t;
   public static final float u;
   public static final float v;
   public static final float w;
   public static final float x;

   static {
      // the checked paddings are constants, so this check never fails
      if (((8.0F >= 0.0F ? 1 : 0) & (8.0F >= 0.0F ? 1 : 0)) == 0) {
         nm2.a("Padding must be non-negative");
      }
      d = 58.0F;
      e = 56.0F;
      f = 96.0F;
      g = 136.0F;
      h = 18.0F;
      i = 20.0F;
      j = 20.0F;
      k = 24.0F;
      l = 32.0F;
      m = 40.0F;
      n = 8.0F;
      o = 4.0F;
      p = 8.0F;
      q = 12.0F;
      r = 16.0F;
      s = 24.0F;
      t = 24.0F;
      u = 16.0F;
      v = 32.0F;
      w = 48.0F;
      x = 48.0F;
   }

   public static m70 a(long firstColor, long secondColor, ComposeScope scope, int defaultsMask) {
      // The value 2 bit of defaultsMask replaces secondColor with an all-zero packed color: a mask
      // of 2 or 3 ignores the argument, and a mask of 0 or 1 keeps it.
      long resolvedSecond = (defaultsMask & 2) != 0 ? ColorMath.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceRegistry.placeholder) : secondColor;
      ColorSpaceModel space = ColorSpaceRegistry.placeholder;
      // The third and fourth colors are always the same all-zero packed value.
      long thirdColor = ColorMath.pack(0.0F, 0.0F, 0.0F, 0.0F, space);
      long fourthColor = ColorMath.pack(0.0F, 0.0F, 0.0F, 0.0F, space);
      LocalKey key = ThemeLocal.key;
      return b(((ThemeValues) ((k42) scope).j(key)).data).a(firstColor, resolvedSecond, thirdColor, fourthColor);
   }

   public static m70 b(ThemeData themeData) {
      m70 cachedStyle = themeData.cachedStyle;
      // The style is built on the first call for a given ThemeData and stored in cachedStyle; each
      // later call returns that same object.
      if (cachedStyle == null) {
         // Roles 25 and 9 are used unchanged, role 17 at alpha 0.1 and role 18 at alpha 0.38.
         cachedStyle = new m70(ThemeResolver.resolveColor(themeData, 25), ThemeResolver.resolveColor(themeData, 9), AlphaUtils.withAlpha(0.1F, ThemeResolver.resolveColor(themeData, 17)), AlphaUtils.withAlpha(0.38F, ThemeResolver.resolveColor(themeData, 18)));
         themeData.cachedStyle = cachedStyle;
      }

      return cachedStyle;
   }

   public static m70 c(ThemeData themeData) {
      m70 cachedDarkStyle = themeData.cachedDarkStyle;
      // Same caching, but in cachedDarkStyle, and the first and third slots are 0L rather than
      // resolved colors.
      if (cachedDarkStyle == null) {
         cachedDarkStyle = new m70(0L, ThemeResolver.resolveColor(themeData, 25), 0L, AlphaUtils.withAlpha(0.38F, ThemeResolver.resolveColor(themeData, 18)));
         themeData.cachedDarkStyle = cachedDarkStyle;
      }

      return cachedDarkStyle;
   }

   public static float d() {
      // Gives 36 when the largeTouchTargets flag is true and 40 otherwise.
      return ((Boolean)((FlagState)FeatureFlags.largeTouchTargets).getValue()).booleanValue() ? 36.0F : 40.0F;
   }

   public static m70 e(long color, k42 composer) {
      ColorSpaceModel space = ColorSpaceRegistry.placeholder;
      long firstColor = ColorMath.pack(0.0F, 0.0F, 0.0F, 0.0F, space);
      long thirdColor = ColorMath.pack(0.0F, 0.0F, 0.0F, 0.0F, space);
      long fourthColor = ColorMath.pack(0.0F, 0.0F, 0.0F, 0.0F, space);
      // Unlike a, the caller's color fills the second slot and the first slot gets the all-zero
      // value; the style comes from c, not b.
      return c(((ThemeValues) composer.j(ThemeLocal.key)).data).a(firstColor, color, thirdColor, fourthColor);
   }
}
