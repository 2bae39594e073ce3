/*
 * Maps each LibrariesVariant ordinal to a switch index, Traditional to 1 and Refined to 2, leaving
 * 0 for any other constant. Each entry is guarded, so a constant missing at run time is skipped
 * instead of failing class initialization.
 */
package unnamed;

import com.mikepenz.aboutlibraries.ui.compose.variant.LibrariesVariant;

public abstract class LibrariesVariantMap {
    public static final int[] $SwitchMap$com$mikepenz$aboutlibraries$ui$compose$variant$LibrariesVariant;

    static {
        int[] ordinals = new int[LibrariesVariant.values().length];
        try {
            ordinals[LibrariesVariant.Traditional.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LibrariesVariant.Refined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mikepenz$aboutlibraries$ui$compose$variant$LibrariesVariant = ordinals;
    }
}
