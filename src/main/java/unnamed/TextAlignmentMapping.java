/*
 * Builds a table from Layout.Alignment ordinals to small case numbers once, when the class loads.
 */
package unnamed;

import android.text.Layout;

// Maps Layout.Alignment constants to switch case numbers.
public abstract class TextAlignmentMapping {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        // Each ordinal gets 1, 2 or 3; a constant missing at runtime leaves its slot 0, as do
        // unmapped ordinals.
        int[] is = new int[Layout.Alignment.values().length];
        try {
            is[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Layout.Alignment.ALIGN_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = is;
    }
}
