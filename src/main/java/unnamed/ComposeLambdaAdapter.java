/*
 * Captures the arguments of one of three composable calls in a fixed set of generic fields and
 * replays them when invoked with a composer. Each constructor sets kind and stores its arguments
 * in those shared fields under a layout of its own. Invoke then casts each field back according to
 * kind before calling the card, the equalizer-profile item or the lyrics-actions composable. The
 * Integer passed to invoke is only null-checked, and each branch computes its change flags from a
 * fixed constant passed through updateChangedFlags.
 */
package unnamed;

import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.ui.screen.equalizer.EqProfileItemKt;
import com.velmelio.booming.ui.screen.lyrics.LyricsActionsKt;

/**
 * Forwards the captured values to one of three composables; {@link #kind} selects which one.
 */
public final class ComposeLambdaAdapter implements ComposeLambda {
    public final byte kind;
    public final ComposeFunction0 onClick;
    /**
     * The five Object-typed fields and content hold different argument types per kind, and only
     * the matching branch of invoke casts them back, so any new constructor must follow the layout
     * of an existing branch.
     */
    public final Object modifierArg;
    public final boolean enabled;
    public final Object shapeArg;
    public final Object colorsArg;
    public final Object elevationArg;
    public final ContentCallback content;

    /**
     * Kind 0 stores the card arguments in their like-named slots; the changed argument is not
     * kept.
     */
    public ComposeLambdaAdapter(ComposeFunction0 composeFunction0, Modifier modifier, boolean isEnabled, Shape shape, CardColorScheme colors, androidx.compose.material3.g elevation, androidx.compose.runtime.internal.a composableLambda, int changed) {
        kind = 0;
        onClick = composeFunction0;
        modifierArg = modifier;
        enabled = isEnabled;
        shapeArg = shape;
        colorsArg = colors;
        elevationArg = elevation;
        content = composableLambda;
    }

    /**
     * Kind 1 puts the profile into shapeArg, the UI state into colorsArg, the second and third
     * callbacks into elevationArg and content, and the modifier into modifierArg.
     */
    public ComposeLambdaAdapter(EqProfile eqProfile, EqualizerUiState uiState, boolean isEnabled, ComposeFunction0 composeFunction0, ComposeFunction0 composeFunction02, ComposeFunction0 composeFunction03, Modifier modifier, int changed) {
        kind = 1;
        shapeArg = eqProfile;
        colorsArg = uiState;
        enabled = isEnabled;
        onClick = composeFunction0;
        elevationArg = composeFunction02;
        content = composeFunction03;
        modifierArg = modifier;
    }

    /**
     * Kind 2 fills onClick, modifierArg, shapeArg, colorsArg, elevationArg and content with the
     * six callbacks in the order they are given.
     */
    public ComposeLambdaAdapter(boolean isEnabled, ComposeFunction0 composeFunction0, ComposeFunction0 composeFunction02, ComposeFunction0 composeFunction03, ComposeFunction0 composeFunction04, ComposeFunction0 composeFunction05, ComposeFunction0 composeFunction06, int changed) {
        kind = 2;
        enabled = isEnabled;
        onClick = composeFunction0;
        modifierArg = composeFunction02;
        shapeArg = composeFunction03;
        colorsArg = composeFunction04;
        elevationArg = composeFunction05;
        content = composeFunction06;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte currentKind = kind;
        Unit unit = Unit.INSTANCE;
        ContentCallback contentCallback = content;
        Object fourth = elevationArg;
        Object third = colorsArg;
        Object second = shapeArg;
        Object first = modifierArg;
        switch (currentKind) {
            case 0:
                Modifier modifier = (Modifier) first;
                Shape shape = (Shape) second;
                CardColorScheme colors = (CardColorScheme) third;
                androidx.compose.material3.g elevation = (androidx.compose.material3.g) fourth;
                androidx.compose.runtime.internal.a composableLambda = (androidx.compose.runtime.internal.a) contentCallback;
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags = SharedHelpers.updateChangedFlags(12582913);
                // Arguments go to the card in constructor order, with enabled and onClick read
                // directly from their fields.
                CardComponents.card(onClick, modifier, enabled, shape, colors, elevation, composableLambda, composeScope, changedFlags);
                return unit;
            case 1:
                EqProfile eqProfile = (EqProfile) second;
                EqualizerUiState uiState = (EqualizerUiState) third;
                ComposeFunction0 composeFunction0 = (ComposeFunction0) fourth;
                ComposeFunction0 composeFunction02 = (ComposeFunction0) contentCallback;
                Modifier modifier2 = (Modifier) first;
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = SharedHelpers.updateChangedFlags(1);
                // onClick is the first callback, and elevationArg and content carry the second and
                // third.
                EqProfileItemKt.EqProfileItem(eqProfile, uiState, enabled, onClick, composeFunction0, composeFunction02, modifier2, composeScope2, changedFlags2);
                return unit;
            default:
                ComposeFunction0 composeFunction03 = (ComposeFunction0) first;
                ComposeFunction0 composeFunction04 = (ComposeFunction0) second;
                ComposeFunction0 composeFunction05 = (ComposeFunction0) third;
                ComposeFunction0 composeFunction06 = (ComposeFunction0) fourth;
                ComposeFunction0 composeFunction07 = (ComposeFunction0) contentCallback;
                ComposeScope composeScope3 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = SharedHelpers.updateChangedFlags(433);
                // The callbacks are passed in the order the constructor stored them, from onClick
                // through content.
                LyricsActionsKt.LyricsActions(enabled, onClick, composeFunction03, composeFunction04, composeFunction05, composeFunction06, composeFunction07, composeScope3, changedFlags3);
                return unit;
        }
    }
}
