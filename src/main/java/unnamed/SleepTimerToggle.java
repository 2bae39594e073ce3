/*
 * Supplies the Compose content that shows the sleep timer for a fragment, in two stages picked by
 * kind. The outer stage wraps the inner one in MaterialTheme with default arguments, and the inner
 * stage reads the fragment's view model and draws SleepTimerScreen. Both stages hold the same
 * fragment reference, and the outer stage creates a new inner instance on each composition.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerFragment;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerScreenKt;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 wraps a kind 1 instance in Material3's theme (the app's AppTheme is not in the build); kind 1 draws the sleep timer screen.
 */
public final class SleepTimerToggle implements Function2 {
    public final byte kind;
    public final SleepTimerFragment fragment;

    /**
     * Only 0 selects the theme wrapper, and every other value behaves as the screen stage.
     */
    public SleepTimerToggle(SleepTimerFragment sleepTimerFragment, byte kind) {
        this.kind = kind;
        this.fragment = sleepTimerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composeScope = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                final SleepTimerFragment sleepTimerFragment = this.fragment;
                Composer composer = (Composer) composeScope;
                // The body becomes eligible for skipping only when the low two flag bits equal 2;
                // for example, flags of 2 allow it but 0 or 3 do not.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // rememberComposableLambda keeps one lambda at this position and swaps in the
                    // new inner instance, so MaterialTheme receives a stable content lambda.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1059885279, true, new SleepTimerToggle(sleepTimerFragment, (byte) 1), composer, 54), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composeScope2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                final SleepTimerFragment sleepTimerFragment2 = this.fragment;
                Composer composer2 = (Composer) composeScope2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The view model is read via getValue on every composition of this stage
                    // rather than cached in this object.
                    SleepTimerScreenKt.SleepTimerScreen((SleepTimerViewModel) sleepTimerFragment2.viewModel.getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
