package unnamed;

import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerFragment;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerScreenKt;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel;

/**
 * kind 0 wraps a kind 1 instance in AppTheme; kind 1 draws the sleep timer screen.
 */
public final class SleepTimerToggle implements ComposeLambda {
    public final byte kind;
    public final SleepTimerFragment fragment;

    public SleepTimerToggle(SleepTimerFragment sleepTimerFragment, byte kind) {
        this.kind = kind;
        this.fragment = sleepTimerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                int intValue = ((Integer) obj2).intValue();
                final SleepTimerFragment sleepTimerFragment = this.fragment;
                Composer composer = (Composer) composeScope;
                // Work is skipped only when the low two bits of the flags equal 2.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppThemeKt.AppTheme(false, false, false, false, ComposableLambdaFactory.composableLambda(-1059885279, new SleepTimerToggle(sleepTimerFragment, (byte) 1), composer), composer, 24576, 15);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                final SleepTimerFragment sleepTimerFragment2 = this.fragment;
                Composer composer2 = (Composer) composeScope2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The view model is read from the fragment on every composition that runs, and
                    // the screen gets changed flags 0.
                    SleepTimerScreenKt.SleepTimerScreen((SleepTimerViewModel) sleepTimerFragment2.viewModel.getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
