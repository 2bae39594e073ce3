/*
 * Each $id is an independent mapping from a SchemeState; ids 0, 6, 12 and 21 ignore the input and
 * return a fixed ColorMath.contrastFor result. Many numeric ids return 0.0 unless the variant is
 * CMF, and then choose a value by isDark. The others pick a palette, derive a tone from the source
 * color or secondary palette, or return contrastFor(1.5) only when contrastLevel is positive.
 */
package unnamed;

import com.kyant.m3color.dynamiccolor.Variant;

import java.util.function.Function;

// Returns a palette, tone or contrast value of a color scheme, selected by id.
public final class ToneMapper implements Function {
    public final byte $id;

    public ToneMapper(byte b) {
        this.$id = b;
    }

    @Override
    public final Object apply(Object obj) {
        byte i = this.$id;
        // Fresh locals on every call; cases 15 and 17 both read d, and cases 18 and 24 both read
        // d3, relying on the values set here.
        double d1 = 6.0d;
        double d = 98.0d;
        double d2 = 4.0d;
        double d3 = 1.7d;
        double d4 = 12.0d;
        // Returned by ids 8, 27 and the default when contrastLevel is 0 or below.
        ContrastSpec noContrast = null;
        switch (i) {
            case 0:
                return ColorMath.contrastFor(6.0d);
            case 1:
                return ((SchemeState) obj).neutralPalette;
            case 2:
                SchemeState scheme2 = (SchemeState) obj;
                // CMF dark keeps 12, CMF light gives 92, any other variant gives 0.
                if (scheme2.variant == Variant.CMF) {
                    if (!scheme2.isDark) {
                        d4 = 92.0d;
                    }
                } else {
                    d4 = 0.0d;
                }
                return Double.valueOf(d4);
            case 3:
                SchemeState scheme3 = (SchemeState) obj;
                // CMF dark keeps 6, CMF light gives 96, any other variant gives 0.
                if (scheme3.variant == Variant.CMF) {
                    if (!scheme3.isDark) {
                        d1 = 96.0d;
                    }
                } else {
                    d1 = 0.0d;
                }
                return Double.valueOf(d1);
            case 4:
                return ((SchemeState) obj).variant == Variant.CMF ? Double.valueOf(1.25d) : Double.valueOf(0.0d);
            case 5:
                return ((SchemeState) obj).primaryPalette;
            case 6:
                return ColorMath.contrastFor(7.0d);
            case 7:
                return ((SchemeState) obj).secondaryPalette;
            case 8:
                // contrastLevel 0 gives null, while 0.5 gives contrastFor(1.5).
                return ((SchemeState) obj).contrastLevel > 0.0d ? ColorMath.contrastFor(1.5d) : noContrast;
            case 9:
                return ((SchemeState) obj).variant == Variant.CMF ? Double.valueOf(1.5d) : Double.valueOf(0.0d);
            case 10:
                return ((SchemeState) obj).primaryPalette;
            case 11:
                SchemeState scheme11 = (SchemeState) obj;
                HctColor source11 = scheme11.sourceHct;
                // Source chroma 12 or less gives 80 when dark and 40 when light; chroma 30 with
                // tone 55 returns 55.
                return source11.chroma <= 12.0d ? scheme11.isDark ? 80.0d : 40.0d : source11.tone;
            case 12:
                return ColorMath.contrastFor(4.5d);
            case 13:
                SchemeState scheme13 = (SchemeState) obj;
                ColorPalette palette13 = scheme13.secondaryPalette;
                // Dark searches from tone 0 and the result passes through clamp with bounds 20 and
                // 49; light searches from 100 with bounds 61 and 90.
                if (scheme13.isDark) {
                    return OutlineUtils.clamp(20.0d, 49.0d, ColorMath.findToneForChroma(palette13.hue, palette13.chroma, 0.0d, false));
                }
                return OutlineUtils.clamp(61.0d, 90.0d, ColorMath.findToneForChroma(palette13.hue, palette13.chroma * 1.0d, 100.0d, true));
            case 14:
                return ((SchemeState) obj).neutralPalette;
            case 15:
                SchemeState scheme15 = (SchemeState) obj;
                // CMF dark gives 4, CMF light 98, any other variant 0.
                return scheme15.variant == Variant.CMF ? Double.valueOf(scheme15.isDark ? 4.0d : d) : Double.valueOf(0.0d);
            case 16:
                return ((SchemeState) obj).neutralPalette;
            case 17:
                SchemeState scheme17 = (SchemeState) obj;
                // Non-CMF gives 0, CMF dark 18, CMF light keeps 98.
                if (scheme17.variant != Variant.CMF) {
                    d = 0.0d;
                } else if (scheme17.isDark) {
                    d = 18.0d;
                }
                return Double.valueOf(d);
            case 18:
                SchemeState scheme18 = (SchemeState) obj;
                // CMF light gives 1.0, CMF dark 1.7, any other variant 0.
                return scheme18.variant == Variant.CMF ? Double.valueOf(!scheme18.isDark ? 1.0d : d3) : Double.valueOf(0.0d);
            case 19:
                return ((SchemeState) obj).secondaryPalette;
            case 20:
                SchemeState scheme20 = (SchemeState) obj;
                ColorPalette palette20 = scheme20.secondaryPalette;
                if (scheme20.isDark) {
                    // Same search as id 13, but with bounds 0 and 100 for both modes.
                    return OutlineUtils.clamp(0.0d, 100.0d, ColorMath.findToneForChroma(palette20.hue, palette20.chroma, 0.0d, false));
                }
                return OutlineUtils.clamp(0.0d, 100.0d, ColorMath.findToneForChroma(palette20.hue, palette20.chroma * 1.0d, 100.0d, true));
            case 21:
                return ColorMath.contrastFor(4.5d);
            case 22:
                return ((SchemeState) obj).neutralPalette;
            case 23:
                SchemeState scheme23 = (SchemeState) obj;
                // CMF dark keeps 4, CMF light gives 87, any other variant 0.
                if (scheme23.variant == Variant.CMF) {
                    if (!scheme23.isDark) {
                        d2 = 87.0d;
                    }
                } else {
                    d2 = 0.0d;
                }
                return Double.valueOf(d2);
            case 24:
                SchemeState scheme24 = (SchemeState) obj;
                // CMF dark gives 1.0, CMF light keeps 1.7, any other variant 0.
                if (scheme24.variant == Variant.CMF) {
                    if (scheme24.isDark) {
                        d3 = 1.0d;
                    }
                } else {
                    d3 = 0.0d;
                }
                return Double.valueOf(d3);
            case 25:
                return ((SchemeState) obj).primaryPalette;
            case 26:
                SchemeState scheme26 = (SchemeState) obj;
                HctColor source26 = scheme26.sourceHct;
                Double tone;
                // Light mode with source chroma 12 or less gives 90; otherwise a tone above 55
                // uses bounds 61 and 90, and 55 or below uses 30 and 49, so tone 55 itself takes
                // the lower range.
                if (!scheme26.isDark && source26.chroma <= 12.0d) {
                    tone = 90.0d;
                } else {
                    double d6 = source26.tone;
                    tone = d6 > 55.0d ? OutlineUtils.clamp(61.0d, 90.0d, d6) : OutlineUtils.clamp(30.0d, 49.0d, d6);
                }
                return tone;
            case 27:
                return ((SchemeState) obj).contrastLevel > 0.0d ? ColorMath.contrastFor(1.5d) : noContrast;
            case 28:
                return ((SchemeState) obj).secondaryPalette;
            // Id 29 and every id without a case, including negatives, behave like ids 8 and 27.
            default:
                return ((SchemeState) obj).contrastLevel > 0.0d ? ColorMath.contrastFor(1.5d) : noContrast;
        }
    }
}
