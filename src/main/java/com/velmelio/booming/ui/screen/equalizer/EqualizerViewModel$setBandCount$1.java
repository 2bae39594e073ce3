/*
 * Wraps a band count change as a two-argument coroutine body. invoke passes the stored count and
 * its continuation to applyBandCount, which hands the count to the equalizer manager's
 * setBandCount, and returns that call's result unchanged. The scope argument is not read.
 */
package com.velmelio.booming.ui.screen.equalizer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The band count job SetBandCountAction launches.
 * The last constructor argument is a coroutine body's continuation slot; the launch sites pass
 * null.
 */
public final class EqualizerViewModel$setBandCount$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EqualizerViewModel viewModel;
    public final int bandCount;

    public EqualizerViewModel$setBandCount$1(EqualizerViewModel viewModel, int bandCount, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.bandCount = bandCount;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.applyBandCount(bandCount, continuation);
    }
}
