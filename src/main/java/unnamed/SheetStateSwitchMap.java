/*
 * Lookup table mapping a SheetValue ordinal to a switch case number: Hidden is 1,
 * PartiallyExpanded 2 and Expanded 3; any other ordinal stays 0.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

public abstract class SheetStateSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$material3$SheetValue;

    static {
        int[] ordinals = new int[SheetValue.values().length];
        // A constant missing at run time only leaves its slot 0 rather than stopping class
        // initialization.
        try {
            ordinals[SheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SheetValue.PartiallyExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SheetValue.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material3$SheetValue = ordinals;
    }
}
