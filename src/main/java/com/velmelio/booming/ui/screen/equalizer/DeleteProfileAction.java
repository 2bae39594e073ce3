/*
 * Deletes an equalizer profile when invoked. It keeps a view model, a context and the profile from
 * construction. It then starts the view model's deleteProfile coroutine on the IO dispatcher
 * inside the view model's scope and returns at once, so the caller never waits on the deletion.
 */
package com.velmelio.booming.ui.screen.equalizer;

import android.content.Context;

import com.velmelio.booming.core.model.equalizer.EqProfile;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeleteProfileAction implements Function0 {
    public final EqualizerViewModel viewModel;
    public final Context context;
    public final EqProfile profile;

    /**
     * All three values are fixed here, so every invoke acts on the same profile with the same
     * context.
     */
    public DeleteProfileAction(EqualizerViewModel viewModel, Context context, EqProfile profile) {
        this.viewModel = viewModel;
        this.context = context;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        EqualizerViewModel viewModel = this.viewModel;
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // Reads the dispatcher holder before the IO dispatcher is used
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The coroutine is tied to the view model scope, so it is cancelled if the view model is
        // cleared before the deletion finishes. The context travels into the coroutine together
        // with the profile.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EqualizerViewModel$deleteProfile$1(viewModel, profile, context, null));
        return Unit.INSTANCE;
    }
}
