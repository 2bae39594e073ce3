/*
 * Wraps saving an AutoEq correction as a two-argument coroutine body. invoke forwards the stored
 * flag, name and profile, with its continuation, to saveAutoEqProfile, which stores a copy of the
 * profile under that name. The constructor takes the flag before the view model, while the call
 * takes the view model's method with the flag first.
 */
package com.velmelio.booming.ui.screen.equalizer;

import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The AutoEq import job ProfileActionHandler launches.
 * The last constructor argument is a coroutine body's continuation slot; the launch sites pass
 * null.
 */
public final class EqualizerViewModel$importAutoEqProfile$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean flag;
    public final EqualizerViewModel viewModel;
    public final String name;
    public final AutoEqProfile profile;

    public EqualizerViewModel$importAutoEqProfile$1(boolean flag, EqualizerViewModel viewModel, String name, AutoEqProfile profile, Continuation<?> completion) {
        this.flag = flag;
        this.viewModel = viewModel;
        this.name = name;
        this.profile = profile;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.saveAutoEqProfile(flag, name, profile, continuation);
    }
}
