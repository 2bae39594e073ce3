/*
 * Builds a table from LibrariesDensity ordinals to small case numbers, Cozy → 1 and Compact → 2,
 * so that a switch can branch on fixed ints. Each entry catches NoSuchFieldError, so a missing
 * constant leaves its slot at 0 instead of failing class setup. Unlisted constants also read 0.
 */
package unnamed;

import com.mikepenz.aboutlibraries.ui.compose.variant.LibrariesDensity;

public abstract class LibrariesDensitySwitchMap {
    public static final int[] $SwitchMap$com$mikepenz$aboutlibraries$ui$compose$variant$LibrariesDensity;

    static {
        int[] mapping = new int[LibrariesDensity.values().length];
        try {
            mapping[LibrariesDensity.Cozy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LibrariesDensity.Compact.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mikepenz$aboutlibraries$ui$compose$variant$LibrariesDensity = mapping;
    }
}
