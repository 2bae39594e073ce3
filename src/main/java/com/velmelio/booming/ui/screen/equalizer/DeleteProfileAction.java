package com.velmelio.booming.ui.screen.equalizer;

import android.content.Context;

import com.velmelio.booming.core.model.equalizer.EqProfile;

import unnamed.ComposeFunction0;
import unnamed.CoroutineLaunch;
import unnamed.DispatcherRegistry;
import unnamed.IoDispatcher;
import unnamed.LaunchScope;
import unnamed.SharedHelpers;
import unnamed.TaskDispatcher;
import unnamed.Unit;

/**
 * Delete callback. It launches the deletion on the IO dispatcher in the view-model scope and
 * returns at once.
 */
public final class DeleteProfileAction implements ComposeFunction0 {
    public final EqualizerViewModel viewModel;
    public final Context context;
    public final EqProfile profile;

    public DeleteProfileAction(EqualizerViewModel viewModel, Context context, EqProfile profile) {
        this.viewModel = viewModel;
        this.context = context;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        EqualizerViewModel viewModel = this.viewModel;
        LaunchScope scope = SharedHelpers.viewModelScope(viewModel);
        // Reads the dispatcher holder before the IO dispatcher is used
        TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The Context is passed to the delete job and held until that job ends.
        CoroutineLaunch.launch(scope, IoDispatcher.INSTANCE, null, new EqualizerViewModel$deleteProfile$1(viewModel, profile, context, null), 2);
        return Unit.INSTANCE;
    }
}
