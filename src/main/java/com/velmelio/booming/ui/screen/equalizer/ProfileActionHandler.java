package com.velmelio.booming.ui.screen.equalizer;

import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;

import java.util.Set;

import unnamed.CoroutineLaunch;
import unnamed.DispatcherRegistry;
import unnamed.Function2;
import unnamed.IoDispatcher;
import unnamed.LaunchScope;
import unnamed.SharedHelpers;
import unnamed.TaskDispatcher;
import unnamed.Unit;

/**
 * Callback taking a name and a second argument whose type depends on variant; each call launches
 * one view-model coroutine and returns Unit at once.
 */
public final class ProfileActionHandler implements Function2 {
    // 0 imports an AutoEq profile, any other value edits an equalizer profile
    public final byte variant;
    public final EqualizerViewModel viewModel;
    public final Object profile;

    public ProfileActionHandler(EqualizerViewModel viewModel, Object profile, byte variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object profile = this.profile;
        switch (variant) {
            case 0:
                {
                    AutoEqProfile autoEqProfile = (AutoEqProfile) profile;
                    // The argument types are fixed by variant: a String name plus a Boolean, or a
                    // String name plus a Set; mismatched types fail this cast with
                    // ClassCastException.
                    String name = (String) p0;
                    boolean flag = (Boolean) p1;
                    EqualizerViewModel viewModel = this.viewModel;
                    LaunchScope scope = SharedHelpers.viewModelScope(viewModel);
                    // Reads the dispatcher holder before the IO dispatcher is used
                    TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    CoroutineLaunch.launch(scope, IoDispatcher.INSTANCE, null,
                            new EqualizerViewModel$importAutoEqProfile$1(flag, viewModel, name, autoEqProfile, null), 2);
                    return unit;
                }
            default:
                {
                    EqProfile eqProfile = (EqProfile) profile;
                    String name = (String) p0;
                    // The Set is passed unchanged into the edit job.
                    Set set = (Set) p1;
                    EqualizerViewModel viewModel = this.viewModel;
                    LaunchScope scope = SharedHelpers.viewModelScope(viewModel);
                    // Reads the dispatcher holder before the IO dispatcher is used
                    TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    // The trailing 2 marks the start argument as omitted, so the coroutine uses
                    // the default start.
                    CoroutineLaunch.launch(scope, IoDispatcher.INSTANCE, null,
                            new EqualizerViewModel$editProfile$1(name, viewModel, eqProfile, set, null), 2);
                    return unit;
                }
        }
    }
}
