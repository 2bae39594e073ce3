/*
 * Builds lookup tables that map the ordinals of two m3color enums, Variant and
 * ToneDeltaPair.DeltaConstraint, to small case numbers starting at 1, so switches elsewhere can
 * branch on the table entry. Each assignment sits in its own try block that catches
 * NoSuchFieldError, so a constant missing from the enum at run time leaves its slot at 0 while the
 * other entries still load.
 */
package unnamed;

import com.kyant.m3color.dynamiccolor.ToneDeltaPair;
import com.kyant.m3color.dynamiccolor.Variant;

public abstract class ColorSchemeSwitchMaps {
    /**
     * The array is sized by values().length so every ordinal is a valid index, and any constant
     * not listed below reads as 0.
     */
    public static final int[] $SwitchMap$com$kyant$m3color$dynamiccolor$Variant = new int[Variant.values().length];
    public static final int[] $SwitchMap$com$kyant$m3color$dynamiccolor$ToneDeltaPair$DeltaConstraint;

    static {
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$Variant[Variant.NEUTRAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$Variant[Variant.TONAL_SPOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$Variant[Variant.EXPRESSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$Variant[Variant.VIBRANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kyant$m3color$dynamiccolor$ToneDeltaPair$DeltaConstraint = new int[ToneDeltaPair.DeltaConstraint.values().length];
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$ToneDeltaPair$DeltaConstraint[ToneDeltaPair.DeltaConstraint.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$ToneDeltaPair$DeltaConstraint[ToneDeltaPair.DeltaConstraint.NEARER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kyant$m3color$dynamiccolor$ToneDeltaPair$DeltaConstraint[ToneDeltaPair.DeltaConstraint.FARTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
