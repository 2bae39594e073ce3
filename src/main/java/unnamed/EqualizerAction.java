/*
 * Click action for an equalizer control. Every kind first asks the host for the same haptic
 * feedback, then applies the holder's current float value to the screen and returns the unit
 * value.
 */
package unnamed;

import com.velmelio.booming.ui.screen.equalizer.EqualizerFragment;

public final class EqualizerAction implements ComposeFunction0 {

    public final EqualizerFragment screen;
    public final FloatStateHolder value;
    public final SongEditor host;
    public final byte kind;

    public EqualizerAction(
            SongEditor host, EqualizerFragment screen, FloatStateHolder value, byte kind) {
        this.kind = kind;
        this.host = host;
        this.screen = screen;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        FloatStateHolder value = this.value;
        EqualizerFragment screen = this.screen;
        SongEditor host = this.host;
        // Kind 0 applies the value as gain. Kind 1 passes it as the first band argument with 0 for
        // the second, and kind 2 swaps these. Any other kind applies it as preamp.
        switch (kind) {
            case 0:
                ((FeedbackHost) host).performHaptic(27);
                screen.applyGain(true, value.getFloatValue());
                return unit;
            case 1:
                ((FeedbackHost) host).performHaptic(27);
                EqualizerFragment.applyBandGain(screen, value.getFloatValue(), 0.0f, false, 14);
                return unit;
            case 2:
                ((FeedbackHost) host).performHaptic(27);
                EqualizerFragment.applyBandGain(screen, 0.0f, value.getFloatValue(), false, 13);
                return unit;
            default:
                ((FeedbackHost) host).performHaptic(27);
                screen.applyPreamp(true, value.getFloatValue());
                return unit;
        }
    }
}
