/*
 * Maps a ThemeScheme to one value chosen by kind: one of its palettes, a ColorMath.curve result, a
 * fixed double, a chroma derived from the error palette, or null. The result comes back as a plain
 * Object, so each caller must cast it to the type its kind yields; an input that is not a
 * ThemeScheme fails the cast on entry.
 */
package unnamed;

import com.kyant.m3color.dynamiccolor.Variant;

import java.util.function.Function;

public final class ScaledToneFunction implements Function {
    public final byte kind;

    public ScaledToneFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        byte kind = this.kind;
        // Left null on purpose for kinds 0 and 13, which return nothing when the contrast level is
        // zero or below.
        Object result = null;
        ThemeScheme scheme = (ThemeScheme) input;
        TonePalette palette;
        switch (kind) {
            case 0:
                // Only a strictly positive contrastLevel yields curve(1.5); a level of exactly 0.0
                // returns null.
                if (scheme.contrastLevel > (double)0.0F) {
                    result = ColorMath.curve(1.5);
                }
                break;
            case 1:
                result = scheme.errorPalette;
                break;
            case 2:
                result = ColorMath.curve(6.0);
                break;
            case 3:
                result = scheme.neutralPalette;
                break;
            case 4:
                // Kinds 4 and 15 share this rule: 1.7 for the CMF variant, otherwise 0.0.
                if (scheme.variant == Variant.CMF) {
                    result = 1.7;
                } else {
                    result = (double)0.0F;
                }
                break;
            case 5:
                result = ColorMath.curve(3.0);
                break;
            case 6:
                result = scheme.neutralPalette;
                break;
            case 7:
                result = scheme.neutralPalette;
                break;
            case 8:
                result = ColorMath.curve(7.0);
                break;
            case 9:
                result = scheme.secondaryPalette;
                break;
            case 10:
                result = ColorMath.curve(6.0);
                break;
            case 11:
                result = scheme.errorPalette;
                break;
            case 12:
                // Both branches feed the error palette's hue and chroma to desiredChroma and bound
                // the answer by Ranges.clamp between 0 and 100; dark schemes pass 0.0 with false,
                // light ones 100.0 with true.
                palette = scheme.errorPalette;
                if (scheme.isDark) {
                    result = Ranges.clamp((double)0.0F, (double)100.0F, ColorMath.desiredChroma(palette.hue, palette.chroma, (double)0.0F, false));
                } else {
                    // Multiplying by 1.0 leaves the chroma as it is.
                    result = Ranges.clamp((double)0.0F, (double)100.0F, ColorMath.desiredChroma(palette.hue, palette.chroma * 1.0, (double)100.0F, true));
                }
                break;
            case 13:
                if (scheme.contrastLevel > (double)0.0F) {
                    result = ColorMath.curve(1.5);
                }
                break;
            case 14:
                result = scheme.errorPalette;
                break;
            case 15:
                if (scheme.variant == Variant.CMF) {
                    result = 1.7;
                } else {
                    result = (double)0.0F;
                }
                break;
            case 16:
                palette = scheme.errorPalette;
                // Same as the light branch of kind 12, but used whatever isDark says.
                result = Ranges.clamp((double)0.0F, (double)100.0F, ColorMath.desiredChroma(palette.hue, palette.chroma * 1.0, (double)100.0F, true));
                break;
            case 17:
                result = ColorMath.curve(4.5);
                break;
            case 18:
                result = scheme.tertiaryPalette;
                break;
            case 19:
                result = ColorMath.curve(6.0);
                break;
            case 20:
                result = scheme.primaryPalette;
                break;
            case 21:
                result = ColorMath.curve(4.5);
                break;
            case 22:
                result = scheme.neutralPalette;
                break;
            case 23:
                // For CMF the value depends on brightness: 9.0 when dark, 94.0 when light; other
                // variants get 0.0.
                if (scheme.variant == Variant.CMF) {
                    double tone;
                    if (scheme.isDark) {
                        tone = 9.0;
                    } else {
                        tone = (double)94.0F;
                    }

                    result = tone;
                } else {
                    result = (double)0.0F;
                }
                break;
            case 24:
                if (scheme.variant == Variant.CMF) {
                    // Same shape as kinds 4 and 15 but with 1.4 for CMF.
                    result = 1.4;
                } else {
                    result = (double)0.0F;
                }
                break;
            case 25:
                result = scheme.primaryPalette;
                break;
            case 26:
                result = ColorMath.curve(6.0);
                break;
            case 27:
                result = scheme.errorPalette;
                break;
            case 28:
                result = ColorMath.curve(6.0);
                break;
            default:
                // Any kind above 28, and any negative byte, lands here and gets the neutral
                // palette.
                result = scheme.neutralPalette;
        }

        return result;
    }
}
