/*
 * Lookup tables that map coil Scale and Precision ordinals to switch case numbers: FILL and EXACT
 * map to 1, FIT and INEXACT to 2, and any other ordinal stays 0. Each assignment catches
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead of failing
 * class initialisation.
 */
package unnamed;

import coil3.size.Precision;
import coil3.size.Scale;

public abstract class ScaleAndPrecisionMaps {
    public static final int[] $SwitchMap$coil3$size$Scale;
    public static final int[] $SwitchMap$coil3$size$Precision;

    static {
        int[] is = new int[Scale.values().length];
        try {
            is[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$size$Scale = is;
        int[] is1 = new int[Precision.values().length];
        try {
            is1[Precision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[Precision.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$size$Precision = is1;
    }
}
