/*
 * Resolves a ProfilesMode's display string from its name resource inside a replace group, for use
 * as a label callback during composition.
 */
package com.velmelio.booming.ui.screen.equalizer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function3;

public final class ProfilesModeLabel implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ProfilesMode mode = (ProfilesMode) p0;
        // The second argument must be the active composer; the third is ignored.
        Composer composer = (Composer) p1;
        composer.startReplaceGroup(-1056400802);
        String label = StringResources_androidKt.stringResource(mode.getNameRes(), composer, 0);
        composer.endReplaceGroup();
        return label;
    }
}
