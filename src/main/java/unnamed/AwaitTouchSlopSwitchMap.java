/*
 * Lookup table for switches over the touch-slop enum: each ordinal maps to a case number, with
 * NotInitialized as 1 and all others left 0.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragDetectionState$AwaitDown$AwaitTouchSlop;

public abstract class AwaitTouchSlopSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$DragDetectionState$AwaitDown$AwaitTouchSlop;

    static {
        int[] map = new int[DragDetectionState$AwaitDown$AwaitTouchSlop.values().length];
        try {
            map[DragDetectionState$AwaitDown$AwaitTouchSlop.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$compose$foundation$gestures$DragDetectionState$AwaitDown$AwaitTouchSlop = map;
    }
}
