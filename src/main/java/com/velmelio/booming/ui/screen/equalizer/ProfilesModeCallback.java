/*
 * Wraps a mode holder as a one-argument callback that either stores a ProfilesMode or tests it
 * against the stored one. This lets a mode selector both set and highlight its segment through a
 * single class.
 */
package com.velmelio.booming.ui.screen.equalizer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfilesModeCallback implements Function1 {
    // 0 selects the given mode, any other value reports whether it is the current one
    public final byte variant;
    public final MutableState modeState;

    public ProfilesModeCallback(MutableState modeState, byte variant) {
        this.variant = variant;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke(Object p0) {
        byte variant = this.variant;
        MutableState modeState = this.modeState;
        ProfilesMode mode = (ProfilesMode) p0;
        switch (variant) {
            case 0:
                {
                    modeState.setValue(mode);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The comparison is by identity, which is exact for enum constants. This
                    // variant returns a Boolean rather than Unit.
                    return mode == (ProfilesMode) modeState.getValue();
                }
        }
    }
}
