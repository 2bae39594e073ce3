/*
 * Maps each Orientation ordinal to a switch case number: Vertical gives 1, Horizontal gives 2, and
 * any other constant gives 0. Each store catches NoSuchFieldError, so a constant missing at run
 * time leaves its entry at 0 instead of failing class initialization.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;

    static {
        int[] orientations = new int[Orientation.values().length];
        try {
            orientations[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$gestures$Orientation = orientations;
    }
}
