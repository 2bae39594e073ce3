package com.velmelio.booming.ui.screen.equalizer;

import unnamed.ComposeFunction0;
import unnamed.CoroutineLaunch;
import unnamed.SharedHelpers;
import unnamed.StateFlowHolder;
import unnamed.Unit;

/**
 * Confirm action for the band-count dialog.
 */
public final class SetBandCountAction implements ComposeFunction0 {
    public final EqualizerViewModel viewModel;
    public final int bandCount;
    public final StateFlowHolder showBandCountDialog;
    public final StateFlowHolder bandCountError;

    public SetBandCountAction(EqualizerViewModel viewModel, int bandCount, StateFlowHolder showBandCountDialog, StateFlowHolder bandCountError) {
        this.viewModel = viewModel;
        this.bandCount = bandCount;
        this.showBandCountDialog = showBandCountDialog;
        this.bandCountError = bandCountError;
    }

    @Override
    public final Object invoke() {
        EqualizerViewModel viewModel = this.viewModel;
        // Uses the default dispatcher, with the 3 marking both context and start as omitted. The
        // launch returns before the count is applied, so the dialog closes right away.
        CoroutineLaunch.launch(SharedHelpers.viewModelScope(viewModel), null, null, new EqualizerViewModel$setBandCount$1(viewModel, bandCount, null), 3);
        Boolean hidden = Boolean.FALSE;
        showBandCountDialog.setValue(hidden);
        // Clears any previous validation error so a reopened dialog starts clean.
        bandCountError.setValue(null);
        return Unit.INSTANCE;
    }
}
