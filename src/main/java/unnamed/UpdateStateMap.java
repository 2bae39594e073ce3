/*
 * Maps UpdateSearchResult$State ordinals to switch case numbers: Searching is 1, Completed is 2,
 * Failed is 3, and any other constant stays 0.
 */
package unnamed;

import com.velmelio.booming.ui.screen.update.UpdateSearchResult$State;

public abstract class UpdateStateMap {
    public static final int[] $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State;

    static {
        int[] is = new int[UpdateSearchResult$State.values().length];
        // NoSuchFieldError is caught per constant, so a state missing at run time leaves its slot
        // at 0 instead of failing the static initializer.
        try {
            is[UpdateSearchResult$State.Searching.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UpdateSearchResult$State.Completed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UpdateSearchResult$State.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State = is;
    }
}
