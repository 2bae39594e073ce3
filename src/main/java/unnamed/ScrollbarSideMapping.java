/*
 * Maps each ScrollbarLayoutSide ordinal to a switch case number: 1 for Start, 2 for End, 0 for
 * anything else.
 */
package unnamed;

import my.nanihadesuka.compose.ScrollbarLayoutSide;

public abstract class ScrollbarSideMapping {
    public static final int[] $SwitchMap$my$nanihadesuka$compose$ScrollbarLayoutSide;

    static {
        int[] ordinals = new int[ScrollbarLayoutSide.values().length];
        // Catching NoSuchFieldError keeps class initialization from failing if the runtime enum
        // lacks that constant.
        try {
            ordinals[ScrollbarLayoutSide.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ScrollbarLayoutSide.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$my$nanihadesuka$compose$ScrollbarLayoutSide = ordinals;
    }
}
