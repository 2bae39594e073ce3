/*
 * Builds four ordinal-to-case tables for switches over Orientation, LayoutDirection,
 * Scroller.Direction and ScrollMoveMode. In each table the first listed constant maps to 1, the
 * second to 2, and any other constant to 0. Each array is sized by values().length, so every
 * ordinal has a slot. Each store catches NoSuchFieldError, so a constant missing at run time
 * leaves its entry at 0 instead of failing class initialization.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import sh.calvin.reorderable.ScrollMoveMode;
import sh.calvin.reorderable.Scroller;

public abstract class ReorderableSwitchMaps {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;
    public static final int[] $SwitchMap$sh$calvin$reorderable$Scroller$Direction;
    public static final int[] $SwitchMap$sh$calvin$reorderable$ScrollMoveMode;

    static {
        // Vertical maps to 1 and Horizontal to 2.
        int[] orientations = new int[Orientation.values().length];
        try {
            orientations[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$gestures$Orientation = orientations;
        // Ltr maps to 1 and Rtl to 2.
        int[] layoutDirections = new int[LayoutDirection.values().length];
        try {
            layoutDirections[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutDirections[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = layoutDirections;
        // FORWARD maps to 1 and BACKWARD to 2.
        int[] directions = new int[Scroller.Direction.values().length];
        try {
            directions[Scroller.Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[Scroller.Direction.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sh$calvin$reorderable$Scroller$Direction = directions;
        // SWAP maps to 1 and INSERT to 2.
        int[] moveModes = new int[ScrollMoveMode.values().length];
        try {
            moveModes[ScrollMoveMode.SWAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moveModes[ScrollMoveMode.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sh$calvin$reorderable$ScrollMoveMode = moveModes;
    }
}
