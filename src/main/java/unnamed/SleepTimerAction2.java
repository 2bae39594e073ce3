/*
 * Two slider-driven actions in one class, chosen by $id: each plays haptic feedback 27, reads the
 * slider's current float and passes it to SleepTimerController.updateTimer, differing only in
 * which float argument carries it and in the int mask.
 */
package unnamed;

import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerController;

public final class SleepTimerAction2 implements Action {
    public final byte $id;
    public final HapticControl $lastPlayedPosition;
    public final SleepTimerController $screen;
    public final FloatStateHolder $sliderState;

    public SleepTimerAction2(HapticControl hapticControl, SleepTimerController screen, FloatStateHolder sliderState, byte b) {
        this.$id = b;
        this.$lastPlayedPosition = hapticControl;
        this.$screen = screen;
        this.$sliderState = sliderState;
    }

    @Override
    public final Object invoke() {
        byte i = this.$id;
        UnitValue unit = UnitValue.INSTANCE;
        FloatStateHolder sliderState = this.$sliderState;
        HapticControl hapticControl = this.$lastPlayedPosition;
        switch (i) {
            case 0:
                ((HapticControlImpl) hapticControl).performFeedback(27);
                // Id 0 with slider value 30.0 calls updateTimer(screen, 0.0, false, false, 30.0,
                // 7).
                float value = sliderState.getFloatValue();
                SleepTimerController.updateTimer(this.$screen, 0.0f, false, false, value, 7);
                return unit;
            default:
                ((HapticControlImpl) hapticControl).performFeedback(27);
                // Here the value goes in the first float instead: 30.0 gives updateTimer(screen,
                // 30.0, false, false, 0.0, 14).
                float value2 = sliderState.getFloatValue();
                SleepTimerController.updateTimer(this.$screen, value2, false, false, 0.0f, 14);
                return unit;
        }
    }
}
