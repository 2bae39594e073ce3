/*
 * Wraps a profile edit as a two-argument coroutine body. invoke passes the stored name, profile
 * and selection set, with its own continuation, to applyProfileEdit and returns what that returns.
 * A rename therefore happens only when the typed name differs from the profile's. The scope is not
 * read, and the set travels as a raw Set.
 */
package com.velmelio.booming.ui.screen.equalizer;

import com.velmelio.booming.core.model.equalizer.EqProfile;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The edit job ProfileActionHandler launches for a saved profile.
 * The last constructor argument is a coroutine body's continuation slot; the launch sites pass
 * null.
 */
public final class EqualizerViewModel$editProfile$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String name;
    public final EqualizerViewModel viewModel;
    public final EqProfile profile;
    public final Set selection;

    public EqualizerViewModel$editProfile$1(String name, EqualizerViewModel viewModel, EqProfile profile, Set selection, Continuation<?> completion) {
        this.name = name;
        this.viewModel = viewModel;
        this.profile = profile;
        this.selection = selection;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.applyProfileEdit(name, profile, selection, continuation);
    }
}
