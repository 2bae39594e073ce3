/*
 * Wraps a profile deletion as a two-argument coroutine body. The constructor stores the view
 * model, the profile and a context, and invoke hands them with the continuation it receives to the
 * suspending removeProfile. It returns that call's result, or its suspension marker, unchanged.
 * The scope argument is not read.
 */
package com.velmelio.booming.ui.screen.equalizer;

import android.content.Context;

import com.velmelio.booming.core.model.equalizer.EqProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The delete job DeleteProfileAction launches.
 * The last constructor argument is a coroutine body's continuation slot; the launch sites pass
 * null.
 */
public final class EqualizerViewModel$deleteProfile$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EqualizerViewModel viewModel;
    public final EqProfile profile;
    public final Context context;

    public EqualizerViewModel$deleteProfile$1(EqualizerViewModel viewModel, EqProfile profile, Context context, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.profile = profile;
        this.context = context;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The context is carried along so that the deletion notice can be shown once the profile
        // is gone.
        return viewModel.removeProfile(profile, context, continuation);
    }
}
