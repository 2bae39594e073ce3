package com.velmelio.booming.ui.screen.equalizer;

import unnamed.ComposeContextImpl;
import unnamed.ComposeFunction3;
import unnamed.StringResources;

/**
 * Gives each selector segment its label from the mode's string resource.
 */
public final class ProfilesModeLabel implements ComposeFunction3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ProfilesMode mode = (ProfilesMode) p0;
        ComposeContextImpl composer = (ComposeContextImpl) p1;
        composer.startReplaceGroup(-1056400802);
        String label = StringResources.stringResource(composer, mode.getNameRes());
        composer.end(false);
        return label;
    }
}
