/*
 * Applies a chosen equalizer band count. invoke starts the view model's setBandCount coroutine
 * with the count captured at construction, then closes the band count dialog and clears its error
 * through the two shared state holders.
 */
package com.velmelio.booming.ui.screen.equalizer;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SetBandCountAction implements Function0 {
    public final EqualizerViewModel viewModel;
    /**
     * Fixed at construction, so each instance always applies the same count.
     */
    public final int bandCount;
    public final MutableState showBandCountDialog;
    public final MutableState bandCountError;

    public SetBandCountAction(EqualizerViewModel viewModel, int bandCount, MutableState showBandCountDialog, MutableState bandCountError) {
        this.viewModel = viewModel;
        this.bandCount = bandCount;
        this.showBandCountDialog = showBandCountDialog;
        this.bandCountError = bandCountError;
    }

    @Override
    public final Object invoke() {
        EqualizerViewModel viewModel = this.viewModel;
        // Runs in the view-model scope's own context with the default start. The launch returns
        // before the count is applied, so the dialog closes right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EqualizerViewModel$setBandCount$1(viewModel, bandCount, null));
        // The dialog is hidden and the error reset to null no matter what the coroutine later does
        // with the count. This code neither waits for nor inspects that outcome.
        Boolean hidden = Boolean.FALSE;
        showBandCountDialog.setValue(hidden);
        bandCountError.setValue(null);
        return Unit.INSTANCE;
    }
}
