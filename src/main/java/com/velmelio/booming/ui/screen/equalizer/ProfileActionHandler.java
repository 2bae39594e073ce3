/*
 * Runs one of two profile-saving actions for the equalizer view model, chosen by a variant byte.
 * Variant 0 imports an AutoEq profile under a name; any other variant edits an equalizer profile
 * with a name and a set. Either way invoke casts its two arguments and starts the matching
 * view-model coroutine on the IO dispatcher within the view model's scope. It returns Unit at
 * once, without waiting for the work to finish.
 */
package com.velmelio.booming.ui.screen.equalizer;

import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;

import java.util.Set;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileActionHandler implements Function2 {
    // 0 imports an AutoEq profile, any other value edits an equalizer profile
    public final byte variant;
    public final EqualizerViewModel viewModel;
    /**
     * Typed as Object because its class depends on variant: an AutoEqProfile for 0, an EqProfile
     * otherwise. A mismatch fails with ClassCastException in invoke.
     */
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
                    String name = (String) p0;
                    // Unboxing the second argument throws NullPointerException if it is null.
                    boolean flag = (Boolean) p1;
                    EqualizerViewModel viewModel = this.viewModel;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    // Reads the dispatcher holder before the IO dispatcher is used
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new EqualizerViewModel$importAutoEqProfile$1(flag, viewModel, name, autoEqProfile, null));
                    return unit;
                }
            default:
                {
                    EqProfile eqProfile = (EqProfile) profile;
                    String name = (String) p0;
                    // The set is passed to the edit coroutine as given, together with the new name
                    // and the profile.
                    Set set = (Set) p1;
                    EqualizerViewModel viewModel = this.viewModel;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    // Reads the dispatcher holder before the IO dispatcher is used
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The coroutine uses the default start.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new EqualizerViewModel$editProfile$1(name, viewModel, eqProfile, set, null));
                    return unit;
                }
        }
    }
}
