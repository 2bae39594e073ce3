/*
 * Maps a value according to the id byte fixed at construction. The nineteen public constants carry
 * ids 0 to 18. Some branches only cast the argument and return the unit value or null, some test
 * the runtime type of a text style key, and one splits a color into a vector. Ids 11 and up wrap
 * one color field of a ThemeData in an AlphaUtils. An argument whose type does not match the
 * instance's id fails with ClassCastException.
 */
package unnamed;

public final class ColorMapper implements ComposeFunction1 {
   public static final ColorMapper BACKGROUND = new ColorMapper((byte)0);
   public static final ColorMapper FOREGROUND = new ColorMapper((byte)1);
   public static final ColorMapper CONTENT = new ColorMapper((byte)2);
   public static final ColorMapper BORDER = new ColorMapper((byte)3);
   public static final ColorMapper SHADOW = new ColorMapper((byte)4);
   public static final ColorMapper OUTLINE = new ColorMapper((byte)5);
   public static final ColorMapper HIGHLIGHT = new ColorMapper((byte)6);
   public static final ColorMapper SELECTION = new ColorMapper((byte)7);
   public static final ColorMapper HOVER = new ColorMapper((byte)8);
   public static final ColorMapper PRESSED = new ColorMapper((byte)9);
   public static final ColorMapper DISABLED = new ColorMapper((byte)10);
   public static final ColorMapper PLACEHOLDER = new ColorMapper((byte)11);
   public static final ColorMapper ACCENT = new ColorMapper((byte)12);
   public static final ColorMapper LINK = new ColorMapper((byte)13);
   public static final ColorMapper ERROR = new ColorMapper((byte)14);
   public static final ColorMapper WARNING = new ColorMapper((byte)15);
   public static final ColorMapper SUCCESS = new ColorMapper((byte)16);
   public static final ColorMapper INFO = new ColorMapper((byte)17);
   public static final ColorMapper MUTED = new ColorMapper((byte)18);
   /**
    * Ids 0 to 17 each have a branch; any larger id falls to the default branch, which reads
    * mutedColor.
    */
   public final byte id;
   public ColorMapper(byte id) {
      this.id = id;
   }
   @Override
   public final Object invoke(Object value) {
      byte id = this.id;
      UnitValue unit = UnitValue.INSTANCE;
      switch (id) {
         case 0: {
            // The cast throws for a non-Placer argument; otherwise the branch returns unit without
            // reading the value.
            Placer placer = (Placer)value;
            return unit;
         }
         case 1: {
            // The packed color is first converted into ColorTokens.ANIMATION_SPACE, so all four
            // components are read in that space; the vector takes alpha first, then red, green and
            // blue.
            long converted = AlphaUtils.convert(((AlphaUtils)value).value, ColorTokens.ANIMATION_SPACE);
            float red = AlphaUtils.red(converted);
            float green = AlphaUtils.green(converted);
            float blue = AlphaUtils.blue(converted);
            float alpha = AlphaUtils.alpha(converted);
            return new ColorVector(alpha, red, green, blue);
         }
         case 2: {
            float[] values = ((PathMatrix)value).values;
            return unit;
         }
         case 3: {
            float[] values = ((PathMatrix)value).values;
            return unit;
         }
         case 4: {
            ((Number)value).intValue();
            return null;
         }
         case 5:
            // Ids 5 and 7 run the same test and differ only from id 6, which tests for
            // StyleKeyAlternate.
            return ((TextStyleKey)value) instanceof StyleKeyVariant;
         case 6:
            return ((TextStyleKey)value) instanceof StyleKeyAlternate;
         case 7:
            return ((TextStyleKey)value) instanceof StyleKeyVariant;
         case 8: {
            AlphaUtils color;
            // Boolean.FALSE maps to a color with all components 0.0 in the default space. Any
            // other argument must be an Integer, so Boolean.TRUE throws ClassCastException.
            if (AppUtils.objectsEqual(value, Boolean.FALSE)) {
               long transparent = ColorUtils.create(0.0F, 0.0F, 0.0F, 0.0F, ColorTokens.DEFAULT_SPACE);
               color = new AlphaUtils(transparent);
            } else {
               // The int fills the high 32 bits and the low half is zero. For example, 1 becomes
               // 4294967296L, and -1 sign-extends and then shifts to 0xFFFFFFFF00000000L.
               long packed = (long)((Integer)value).intValue() << 32;
               color = new AlphaUtils(packed);
            }
            return color;
         }
         case 9: {
            StateFlags flags = (StateFlags)value;
            // Mutates the passed object in place, setting all three flags to true, and returns
            // unit.
            flags.enabled = true;
            flags.visible = true;
            flags.active = true;
            return unit;
         }
         case 10: {
            LayoutItem item = (LayoutItem)value;
            return null;
         }
         case 11: {
            ThemeData theme = (ThemeData)value;
            // From id 11 up, each branch copies one packed color field of the theme into a new
            // AlphaUtils.
            long color = theme.placeholderColor;
            return new AlphaUtils(color);
         }
         case 12: {
            ThemeData theme = (ThemeData)value;
            long color = theme.accentColor;
            return new AlphaUtils(color);
         }
         case 13: {
            ThemeData theme = (ThemeData)value;
            long color = theme.linkColor;
            return new AlphaUtils(color);
         }
         case 14: {
            ThemeData theme = (ThemeData)value;
            long color = theme.errorColor;
            return new AlphaUtils(color);
         }
         case 15: {
            ThemeData theme = (ThemeData)value;
            long color = theme.warningColor;
            return new AlphaUtils(color);
         }
         case 16: {
            ThemeData theme = (ThemeData)value;
            long color = theme.successColor;
            return new AlphaUtils(color);
         }
         case 17: {
            ThemeData theme = (ThemeData)value;
            long color = theme.infoColor;
            return new AlphaUtils(color);
         }
         default: {
            ThemeData theme = (ThemeData)value;
            long color = theme.mutedColor;
            return new AlphaUtils(color);
         }
      }
   }
}
