/*
 * Wraps a reset button's click as a Kotlin no-argument function, so one class serves both resets.
 * The view model call does the work and invoke hands back Unit.
 */
package com.velmelio.booming.ui.screen.equalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button's action on the equalizer screen, picked by kind. Kind 0 is the ReplayGain card's
 * reset, kind 1 the limiter section's.
 */
public final class EqualizerAction implements Function0 {
    public final EqualizerViewModel viewModel;
    public final byte kind;

    public EqualizerAction(EqualizerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is matched; every other value, not just 1, resets the limiter.
        switch (this.kind) {
            case 0:
                // Both preamps back to 0 dB, the mode as it is.
                this.viewModel.updateReplayGain(null, 0f, 0f);
                return Unit.INSTANCE;
            default:
                this.viewModel.resetLimiter();
                return Unit.INSTANCE;
        }
    }
}
