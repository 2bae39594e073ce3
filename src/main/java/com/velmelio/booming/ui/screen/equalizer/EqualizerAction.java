package com.velmelio.booming.ui.screen.equalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button's action on the equalizer screen, picked by kind. Kind 1 is the limiter section's
 * reset.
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
        switch (this.kind) {
            default:
                this.viewModel.resetLimiter();
                return Unit.INSTANCE;
        }
    }
}
