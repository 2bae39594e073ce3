/*
 * Maps each UpdateSearchResult$State constant's ordinal to a fixed case number: Idle 1, Completed
 * 2, Failed 3 and Searching 4. The numbers are looked up by ordinal at run time, so they do not
 * depend on the enum's declaration order, and unlisted constants keep 0.
 */
package unnamed;

import com.velmelio.booming.ui.screen.update.UpdateSearchResult$State;

public abstract class UpdateStateSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State = new int[UpdateSearchResult$State.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State[UpdateSearchResult$State.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State[UpdateSearchResult$State.Completed.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State[UpdateSearchResult$State.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$velmelio$booming$ui$screen$update$UpdateSearchResult$State[UpdateSearchResult$State.Searching.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
