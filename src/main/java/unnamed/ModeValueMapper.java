/*
 * Picks one value from a scheme state according to the mode. The value is either one of the
 * state's palettes, a tone number or a fixed ModeBounds of four doubles. Tones depend on whether
 * the state is dark, whether ModeHelper calls it monochrome, and for mode 21 on the contrast
 * level. The return type changes with the mode, so a caller must know which mode it built to cast
 * the result. Unlisted modes return the primary palette, the same as mode 26.
 */
package unnamed;

import java.util.function.Function;

public final class ModeValueMapper implements Function {
    public final byte mode;

    public ModeValueMapper(byte b) {
        mode = b;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast runs before the mode is checked, so an argument that is not a SchemeState
        // throws ClassCastException even for constant modes. A null argument passes the cast and
        // works for constant modes only.
        SchemeState state = (SchemeState) obj;
        Double tone;
        switch (this.mode) {
            case 0:
                return new ModeBounds(3.0, 4.5, 7.0, 7.0);
            case 1:
                return state.secondaryPalette;
            case 2:
                return 10.0;
            case 3:
                return new ModeBounds(4.5, 7.0, 11.0, 21.0);
            case 4:
                // Dark schemes get 6 and light schemes get 98.
                return state.isDark ? Double.valueOf(6.0d) : Double.valueOf(98.0d);
            case 5:
                return state.neutralVariantPalette;
            case 6:
                return state.isDark ? Double.valueOf(60.0d) : Double.valueOf(50.0d);
            case 7:
                return new ModeBounds(1.5, 3.0, 4.5, 7.0);
            case 8:
                return state.secondaryPalette;
            case 9:
                return Double.valueOf(ModeHelper.isMonochrome(state) ? 25.0d : 30.0d);
            case 10:
                return new ModeBounds(3.0, 4.5, 7.0, 11.0);
            case 11:
                return state.secondaryPalette;
            case 12:
                // Monochrome: dark 10, light 100. Otherwise: dark 20, light 100.
                return ModeHelper.isMonochrome(state) ? state.isDark ? Double.valueOf(10.0d) : Double.valueOf(100.0d) : state.isDark ? Double.valueOf(20.0d) : Double.valueOf(100.0d);
            case 13:
                return state.neutralVariantPalette;
            case 14:
                return new ModeBounds(4.5, 7.0, 11.0, 21.0);
            case 15:
                return state.neutralVariantPalette;
            case 16:
                return Double.valueOf(state.isDark ? 30.0d : 90.0d);
            case 17:
                return state.errorPalette;
            case 18:
                // Monochrome: dark 90, light 10. Otherwise: dark 90, light 30.
                return ModeHelper.isMonochrome(state) ? state.isDark ? Double.valueOf(90.0d) : Double.valueOf(10.0d) : state.isDark ? Double.valueOf(90.0d) : Double.valueOf(30.0d);
            case 19:
                return new ModeBounds(3.0, 4.5, 7.0, 11.0);
            case 20:
                return state.neutralPalette;
            case 21:
                // Only dark schemes depend on contrast, and light schemes get 100. Contrast at or
                // below -1 gives 4, and 1 or above gives 0. Each band in between passes its two
                // end tones and the position within the band as a 0–1 fraction. For example,
                // contrast 0.25 gives fraction 0.5 between tones 4 and 2, and 0.75 gives 0.5
                // between 2 and 0.
                if (state.isDark) {
                    double contrast = state.contrastLevel;
                    if (contrast <= -1.0d) {
                        tone = Double.valueOf(4.0d);
                    } else if (contrast < 0.0d) {
                        // Both end tones are 4 in this band, so the tone is 4 for any fraction.
                        tone = Double.valueOf(MathUtils.lerp(4.0d, 4.0d, (contrast - -1.0d) / (0.0d - -1.0d)));
                    } else if (contrast < 0.5d) {
                        tone = Double.valueOf(MathUtils.lerp(4.0d, 2.0d, (contrast - 0.0d) / (0.5d - 0.0d)));
                    } else if (contrast < 1.0d) {
                        tone = Double.valueOf(MathUtils.lerp(2.0d, 0.0d, (contrast - 0.5d) / (1.0d - 0.5d)));
                    } else {
                        tone = 0.0d;
                    }
                } else {
                    tone = 100.0d;
                }
                return tone;
            case 22:
                return state.isDark ? Double.valueOf(80.0d) : Double.valueOf(30.0d);
            case 23:
                return state.tertiaryPalette;
            case 24:
                return Double.valueOf(ModeHelper.isMonochrome(state) ? 40.0d : 90.0d);
            case 25:
                return new ModeBounds(1.0, 1.0, 3.0, 4.5);
            case 26:
                return state.primaryPalette;
            case 27:
                return Double.valueOf(ModeHelper.isMonochrome(state) ? 30.0d : 80.0d);
            // Modes above 27 or negative return the primary palette.
            default:
                return state.primaryPalette;
        }
    }
}
