/*
 * Maps one SchemeParams to one value, chosen by the byte index fixed at construction. The value is
 * a Double tone or multiplier picked from platform, variant, isDark, contrastLevel and w92 tests
 * on hues, or a ToneSolver.fixedValue result, null, or one of the params' palette or HCT fields.
 * Every case casts the argument to SchemeParams, so any other type throws ClassCastException. Bare
 * literals such as 2.2 are boxed to Double because apply returns Object. Indices not listed,
 * including negative bytes, fall to the default case.
 */
package unnamed;

import com.kyant.m3color.dynamiccolor.DynamicScheme$Platform;
import com.kyant.m3color.dynamiccolor.Variant;

import java.util.function.Function;

public final class ColorToneSpec implements Function {
    /**
     * Selects the case in apply and never changes, so one instance always yields the same kind of
     * value.
     */
    public final byte index;

    public ColorToneSpec(byte index) {
        this.index = index;
    }

    @Override 
    public final Object apply(Object p) {
        Object schemeParams = p;
        switch(this.index) {
            case 0: {
                // Watch is tested before variant, so a watch scheme gets 30.0 even when VIBRANT.
                // Otherwise VIBRANT dark uses findToneInRange on sourceHct with 30.0 and 40.0, and
                // VIBRANT light uses findToneWithChroma with 84.0, 90.0 and 1.0.
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.WATCH) {
                    return Double.valueOf(30.0);
                }
                if((((SchemeParams)schemeParams)).variant == Variant.VIBRANT) {
                    return Double.valueOf((((SchemeParams)schemeParams)).isDark ? ToneSolver.findToneInRange((((SchemeParams)schemeParams)).sourceHct, 30.0, 40.0) : ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).sourceHct, 84.0, 90.0, 1.0));
                }
                else if((((SchemeParams)schemeParams)).variant == Variant.EXPRESSIVE) {
                    return Double.valueOf((((SchemeParams)schemeParams)).isDark ? 15.0 : ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).sourceHct, 90.0, 95.0, 1.0));
                }
                else {
                    // Any variant other than VIBRANT and EXPRESSIVE lands here, e.g. NEUTRAL dark
                    // gives 25.0 and TONAL_SPOT light gives 90.0.
                    return Double.valueOf((((SchemeParams)schemeParams)).isDark ? 25.0 : 90.0);
                }
            }
            // Cases 1, 16 and 26 read nothing from the params beyond the cast and give
            // fixedValue(4.5).
            case 1: {
                return ToneSolver.fixedValue(4.5);
            }
            // Only a phone scheme with contrastLevel above 0 gets fixedValue(1.5). A contrastLevel
            // of 0.0 or below, or any other platform, returns null, so callers must accept null.
            // Case 20 repeats this rule.
            case 2: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    if(((SchemeParams)schemeParams).contrastLevel > 0.0) {
                        return ToneSolver.fixedValue(1.5);
                    }
                }
                return null;
            }
            // On phone, dark is checked first, so a dark scheme gets 12.0 whatever w92.d says.
            // Light gets 94.0 when w92.d holds for the palette hue, then 90.0 for VIBRANT and 92.0
            // otherwise. Other platforms get 25.0 in both modes.
            case 3: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    if((((SchemeParams)schemeParams)).isDark) {
                        return Double.valueOf(12.0);
                    }
                    else if(w92.d((((SchemeParams)schemeParams)).palette.hue)) {
                        return Double.valueOf(94.0);
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.VIBRANT) {
                        return Double.valueOf(90.0);
                    }
                    else {
                        return Double.valueOf(92.0);
                    }
                }
                return Double.valueOf(25.0);
            }
            // These four indices return the palette field itself rather than a tone.
            case 4: 
            case 10:
            case 19:
            case 21: {
                return ((SchemeParams)schemeParams).palette;
            }
            // Phone multipliers by variant are NEUTRAL 2.2 and TONAL_SPOT 1.7. EXPRESSIVE gives
            // 3.0 dark or 2.3 light when w92.d holds for the palette hue, and 1.6 when it fails.
            // VIBRANT on phone, and every variant elsewhere, gets 1.0.
            case 5: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                        return 2.2;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.TONAL_SPOT) {
                        return 1.7;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.EXPRESSIVE) {
                        return w92.d((((SchemeParams)schemeParams)).palette.hue) ? ((((SchemeParams)schemeParams)).isDark ? 3.0 : 2.3) : 1.6;
                    }
                }
                return 1.0;
            }
            // Phone gets 6.0 in dark and 4.5 in light; every other platform gets 7.0 regardless of
            // mode.
            case 6: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    if((((SchemeParams)schemeParams)).isDark) {
                        return ToneSolver.fixedValue(6.0);
                    }
                    return ToneSolver.fixedValue(4.5);
                }
                return ToneSolver.fixedValue(7.0);
            }
            // Both indices hand back sourceHct, the same value the default case returns.
            case 7: 
            case 14: {
                return ((SchemeParams)schemeParams).sourceHct;
            }
            case 8: {
                // Watch is handled first and isDark is not read there: NEUTRAL gives 90.0, and
                // other variants search sourceHct with 0.0, 90.0 and 1.0.
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.WATCH) {
                    if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                        return 90.0;
                    }
                    else {
                        return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).sourceHct, 0.0, 90.0, 1.0));
                    }
                }
                // Off watch, NEUTRAL splits by mode: dark uses findToneInRange with 0.0 and 98.0,
                // and light uses toneFromHct of sourceHct.
                if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                    if((((SchemeParams)schemeParams)).isDark) {
                        return Double.valueOf(ToneSolver.findToneInRange((((SchemeParams)schemeParams)).sourceHct, 0.0, 98.0));
                    }
                    else {
                        return Double.valueOf(ToneSolver.toneFromHct((((SchemeParams)schemeParams)).sourceHct));
                    }
                }
                else if((((SchemeParams)schemeParams)).variant == Variant.VIBRANT) {
                    // VIBRANT changes only the upper bound: 90.0 when dark, 98.0 when light.
                    return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).sourceHct, 0.0, (((SchemeParams)schemeParams)).isDark ? 90.0 : 98.0, 1.0));
                }
                else {
                    // Remaining variants such as TONAL_SPOT give 80.0 in dark and toneFromHct of
                    // sourceHct in light.
                    return Double.valueOf((((SchemeParams)schemeParams)).isDark ? 80.0 : ToneSolver.toneFromHct((((SchemeParams)schemeParams)).sourceHct));
                }
            }
            // Watch and every other non-phone platform share 7.0, so only phone differs, with 4.5.
            case 9: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    return ToneSolver.fixedValue(4.5);
                }
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.WATCH) {
                    return ToneSolver.fixedValue(7.0);
                }
                return ToneSolver.fixedValue(7.0);
            }
            // Phone multipliers are NEUTRAL 1.9, TONAL_SPOT 1.5, EXPRESSIVE 1.95 or 1.45 by w92.d
            // on the palette hue, and VIBRANT 1.22. Any other variant or platform gives 1.0.
            case 11: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                        return 1.9;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.TONAL_SPOT) {
                        return 1.5;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.EXPRESSIVE) {
                        return w92.d((((SchemeParams)schemeParams)).palette.hue) ? 1.95 : 1.45;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.VIBRANT) {
                        return 1.22;
                    }
                }
                return 1.0;
            }
            // No platform test here. Dark gives 4.0. Light gives 90.0 when w92.d holds, with w92.d
            // checked before the variant, then 85.0 for VIBRANT and 87.0 for the rest.
            case 12: {
                if((((SchemeParams)schemeParams)).isDark) {
                    return Double.valueOf(4.0);
                }
                else {
                    if(w92.d((((SchemeParams)schemeParams)).palette.hue)) {
                        return Double.valueOf(90.0);
                    }
                    else if((((SchemeParams)schemeParams)).variant != Variant.VIBRANT) {
                        return Double.valueOf(87.0);
                    }
                    else {
                        return Double.valueOf(85.0);
                    }
                }
            }
            // Dark always gives 1.0, while light follows the variant, e.g. EXPRESSIVE with w92.d
            // false gives 1.75. Case 23 uses the same numbers for dark mode instead.
            case 13: {
                if(((SchemeParams)schemeParams).isDark) {
                    return 1.0;
                }
                else if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                    return 2.5;
                }
                else if((((SchemeParams)schemeParams)).variant == Variant.TONAL_SPOT) {
                    return 1.7;
                }
                else {
                    if((((SchemeParams)schemeParams)).variant == Variant.EXPRESSIVE) {
                        return w92.d((((SchemeParams)schemeParams)).palette.hue) ? 2.7 : 1.75;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.VIBRANT) {
                        return 1.36;
                    }
                    return 1.0;
                }
            }
            // NEUTRAL returns 85.0 directly; other variants search sourceHct with 0.0, 90.0 and
            // 1.0.
            case 15: {
                if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                    return 85.0;
                }
                else {
                    return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).sourceHct, 0.0, 90.0, 1.0));
                }
            }
            case 16: {
                return ToneSolver.fixedValue(4.5);
            }
            // These return the hct field, which cases 18 and 25 read in place of sourceHct.
            case 17: 
            case 24: {
                return ((SchemeParams)schemeParams).hct;
            }
            case 18: {
                // Works on hct, not sourceHct. Watch returns 30.0 before any variant test, and
                // NEUTRAL gives 30.0 dark or 90.0 light.
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.WATCH) {
                    return Double.valueOf(30.0);
                }
                else {
                    if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                        return Double.valueOf((((SchemeParams)schemeParams)).isDark ? 30.0 : 90.0);
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.TONAL_SPOT) {
                        return Double.valueOf((((SchemeParams)schemeParams)).isDark ? ToneSolver.findToneInRange((((SchemeParams)schemeParams)).hct, 35.0, 93.0) : ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).hct, 0.0, 90.0, 1.0));
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.EXPRESSIVE) {
                        if((((SchemeParams)schemeParams)).isDark) {
                            return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).hct, 30.0, 93.0, 1.0));
                        }
                        
                        // The upper bound is 88.0 when w92.c holds for the hct hue, else 90.0,
                        // with 78.0 as the lower bound.
                        double maxTone = w92.c((((SchemeParams)schemeParams)).hct.hue) ? 88.0 : 90.0;
                        return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).hct, 78.0, maxTone, 1.0));
                    }
                    else if((((SchemeParams)schemeParams)).isDark) {
                        // This branch and the next cover VIBRANT and any variant not tested above.
                        // The light one lowers its upper bound from 93.0 to 88.0 when w92.c holds.
                        return Double.valueOf(ToneSolver.findToneInRange((((SchemeParams)schemeParams)).hct, 66.0, 93.0));
                    }
                    else {
                        return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).hct, 66.0, w92.c((((SchemeParams)schemeParams)).hct.hue) ? 88.0 : 93.0, 1.0));
                    }
                }
            }
            case 20: {
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    if((((SchemeParams)schemeParams)).contrastLevel > 0.0) {
                        return ToneSolver.fixedValue(1.5);
                    }
                }
                return null;
            }
            case 22: {
                // Dark gives 18.0. Light gives 99.0 when w92.d holds for the palette hue, else
                // 97.0 for VIBRANT and 98.0 for the rest.
                if((((SchemeParams)schemeParams)).isDark) {
                    return Double.valueOf(18.0);
                }
                else {
                    if(w92.d((((SchemeParams)schemeParams)).palette.hue)) {
                        return Double.valueOf(99.0);
                    }
                    else if((((SchemeParams)schemeParams)).variant != Variant.VIBRANT) {
                        return Double.valueOf(98.0);
                    }
                    else {
                        return Double.valueOf(97.0);
                    }
                }
            }
            case 23: {
                // Only dark mode varies: NEUTRAL 2.5, TONAL_SPOT 1.7, EXPRESSIVE 2.7 or 1.75 by
                // w92.d, VIBRANT 1.36, other variants 1.0. Light always gives 1.0.
                if((((SchemeParams)schemeParams)).isDark) {
                    if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                        return 2.5;
                    }
                    else if((((SchemeParams)schemeParams)).variant == Variant.TONAL_SPOT) {
                        return 1.7;
                    }
                    else {
                        if((((SchemeParams)schemeParams)).variant == Variant.EXPRESSIVE) {
                            return w92.d((((SchemeParams)schemeParams)).palette.hue) ? 2.7 : 1.75;
                        }
                        else if((((SchemeParams)schemeParams)).variant == Variant.VIBRANT) {
                            return 1.36;
                        }
                        return 1.0;
                    }
                }
                return 1.0;
            }
            case 25: {
                // Uses hct. NEUTRAL gives 85.0, TONAL_SPOT searches with 0.0, 90.0 and 1.0, and
                // any other variant uses toneFromHct.
                if((((SchemeParams)schemeParams)).variant == Variant.NEUTRAL) {
                    return 85.0;
                }
                else if((((SchemeParams)schemeParams)).variant == Variant.TONAL_SPOT) {
                    return Double.valueOf(ToneSolver.findToneWithChroma((((SchemeParams)schemeParams)).hct, 0.0, 90.0, 1.0));
                }
                else {
                    return Double.valueOf(ToneSolver.toneFromHct((((SchemeParams)schemeParams)).hct));
                }
            }
            case 26: {
                return ToneSolver.fixedValue(4.5);
            }
            case 27: {
                // The only case that returns secondaryPalette.
                return ((SchemeParams)schemeParams).secondaryPalette;
            }
            case 28: {
                // Phone gets 6.0 and every other platform 7.0, with no dark-mode split.
                if((((SchemeParams)schemeParams)).platform == DynamicScheme$Platform.PHONE) {
                    return ToneSolver.fixedValue(6.0);
                }
                return ToneSolver.fixedValue(7.0);
            }
            default: {
                return (((SchemeParams)schemeParams)).sourceHct;
            }
        }
    }
}
