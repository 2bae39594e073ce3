/*
 * Builds the onboarding screen's Compose content in two nested levels selected by kind. Kind 0
 * reads the theme and material-you preferences from the activity's SharedPreferences. It decides
 * dark or light, then wraps a kind 1 instance of this class in PlayerTheme. Kind 1 remembers three
 * step actions for the activity and shows OnboardingScreen. That screen gets only the permissions
 * step when permissionsStep is true, or every step otherwise. Both levels skip their body when the
 * composer reports nothing to recompute.
 */
package unnamed;

import android.content.SharedPreferences;

import com.velmelio.booming.extensions.PreferenceExtensions;
import com.velmelio.booming.ui.screen.onboard.OnboardActivity;
import com.velmelio.booming.ui.screen.onboard.OnboardStep;
import com.velmelio.booming.ui.screen.onboard.OnboardingComposables;

public final class OnboardContent implements ComposeLambda {
    public final byte kind;

    /**
     * Passed unchanged from the kind 0 instance to the kind 1 content it creates.
     */
    public final boolean permissionsStep;
    public final OnboardActivity activity;

    public OnboardContent(OnboardActivity onboardActivity, boolean z, byte b) {
        this.kind = b;
        this.activity = onboardActivity;
        this.permissionsStep = z;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object composeScope, Object intFlag) {
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        switch (this.kind) {
            case 0: {
                ComposeScope scope = (ComposeScope) composeScope;
                int flags = ((Integer) intFlag).intValue();
                int stability = OnboardActivity.stability;
                // changed is false only when the low two bits of flags equal 2. Example: flags 2
                // gives changed false and skipBit 0, letting shouldExecute decide to skip.
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                ComposeScopeImpl composer = (ComposeScopeImpl) scope;
                if (composer.shouldExecute(skipBit, changed)) {
                    Object remembered = composer.rememberedValue();
                    // The empty marker means nothing was remembered yet, so SharedPreferences is
                    // fetched once and stored in the composition. Later recompositions reuse it.
                    if (remembered == empty) {
                        remembered = this.activity.getSharedPreferences(PreferenceNames.forActivity(this.activity), 0);
                        composer.updateRememberedValue(remembered);
                    }
                    SharedPreferences sharedPreferences = (SharedPreferences) remembered;
                    // "general_theme" defaults to "auto", which falls through to the system-dark
                    // branch below.
                    StateValue themeState = PreferenceExtensions.rememberPreferenceState(sharedPreferences, "general_theme", "auto", null, composer, 432, 4);
                    StateValue materialYouState = PreferenceExtensions.rememberPreferenceState(sharedPreferences, "material_you", ShuffleChip.defaultValue(), null, composer, 48, 4);
                    String str = (String) themeState.getValue();
                    boolean darkTheme;
                    if (AppUtils.objectsEqual(str, "light")) {
                        // Each theme branch opens its own group with a distinct key, so switching
                        // the preference between light, dark and auto keeps the composer's slots
                        // aligned. The empty groups for light and dark still mark which branch
                        // ran.
                        composer.startReplaceableGroup(1796594608);
                        composer.endReplaceableGroup(false);
                        darkTheme = false;
                    } else if (AppUtils.objectsEqual(str, "dark")) {
                        composer.startReplaceableGroup(1796641195);
                        composer.endReplaceableGroup(false);
                        darkTheme = true;
                    } else {
                        composer.startReplaceableGroup(196504533);
                        // Only this branch composes inside its group, because asking for the
                        // system dark setting reads composition state.
                        darkTheme = NavigationDelegate.isSystemDark(composer);
                        composer.endReplaceableGroup(false);
                    }
                    PlayerTheme.PlayerTheme(darkTheme, false, (Boolean) materialYouState.getValue(), false, ComposableLambdaFactory.create(-1420590348, new OnboardContent(this.activity, this.permissionsStep, (byte) 1), composer), composer, 24576, 10);
                } else {
                    // Skipping moves the composer past this group's stored content so later groups
                    // still line up.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                ComposeScope scope = (ComposeScope) composeScope;
                int flags = ((Integer) intFlag).intValue();
                int stability = OnboardActivity.stability;
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                ComposeScopeImpl composer = (ComposeScopeImpl) scope;
                if (composer.shouldExecute(skipBit, changed)) {
                    // Each action is rebuilt when the activity instance changed or nothing was
                    // remembered yet; otherwise the stored action is reused. The three remember
                    // blocks read consecutive slots, so their order must stay fixed.
                    boolean firstChanged = composer.changed(this.activity);
                    Object firstAction = composer.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        firstAction = new OnboardStepAction(this.activity, (byte) 0);
                        composer.updateRememberedValue(firstAction);
                    }
                    boolean secondChanged = composer.changed(this.activity);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new OnboardStepAction(this.activity, (byte) 1);
                        composer.updateRememberedValue(secondAction);
                    }
                    boolean thirdChanged = composer.changed(this.activity);
                    Object thirdAction = composer.rememberedValue();
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = new OnboardStepAction(this.activity, (byte) 2);
                        composer.updateRememberedValue(thirdAction);
                    }
                    // Steps list: only PERMISSIONS when permissionsStep is true, otherwise every
                    // OnboardStep entry.
                    OnboardingComposables.OnboardingScreen((ComposeFunction0) firstAction, (ComposeFunction0) secondAction, (ComposeFunction0) thirdAction, null, this.permissionsStep ? ListFactory.singletonList(OnboardStep.PERMISSIONS) : OnboardStep.getEntries(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
