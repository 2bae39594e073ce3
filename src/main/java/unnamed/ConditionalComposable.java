/*
 * A composable lambda that renders one internal material3 content function with stored theme,
 * value, four flags, shape and two styles. Mode 0 always calls it with change flags rebuilt from
 * 1. Mode 1 first asks the composer whether to run. If yes, it calls the function with 0 for the
 * change flags. If not, it skips to the end of the group. The constructor used fixes the mode.
 */
package unnamed;

public final class ConditionalComposable implements ComposeLambda {
    public final byte index;
    public final ThemeState themeState;
    public final TextValue value;
    public final boolean enabled;
    public final boolean checked;
    public final boolean active;
    public final boolean selected;
    public final ShapeSpec shape;
    public final StyleSpec colors;
    public final StyleSpec typography;
    public final ComposeFunction3 content;

    /**
     * Builds mode 0.
     */
    public ConditionalComposable(ThemeState themeState, TextValue value, boolean enabled, boolean checked, boolean active, boolean selected, ShapeSpec shape, StyleSpec colors, StyleSpec typography, ComposeFunction3 content, int flags) {
        this.index = (byte) 0;
        this.themeState = themeState;
        this.value = value;
        this.enabled = enabled;
        this.checked = checked;
        this.active = active;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.content = content;
    }

    /**
     * Builds mode 1 from an animated theme state, stored in the same themeState field as mode 0's
     * state.
     */
    public ConditionalComposable(AnimatedThemeState themeState, TextValue value, boolean enabled, boolean checked, boolean active, boolean selected, ShapeSpec shape, StyleSpec colors, StyleSpec typography, ComposeFunction3 content) {
        this.index = (byte) 1;
        this.themeState = themeState;
        this.value = value;
        this.enabled = enabled;
        this.checked = checked;
        this.active = active;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                ComposeScope composeScope = (ComposeScope) first;
                ((Integer) second).getClass();
                // The caller's change value is not forwarded. Flags are recomputed from 1 on every
                // call.
                int changed = ComposeFlags.changedFlags(1);
                androidx.compose.material3.internal.a.c(themeState, value, enabled, checked, active, selected, shape, colors, typography, content, composeScope, changed);
                return unit;
            }
            default: {
                ComposeScope composeScope = (ComposeScope) first;
                int changed = (Integer) second;
                // shouldRun is false only when the low two bits are exactly 2. For example,
                // changed 6 (binary 110) gives false and changed 3 gives true. The flag below is
                // bit 0.
                boolean shouldRun = (changed & 3) != 2;
                int flag = 1 & changed;
                Composer composer = (Composer) composeScope;
                // When the composer declines, the content is not called and skipToGroupEnd keeps
                // the composer's group position consistent.
                if (composer.shouldExecute(flag, shouldRun)) {
                    androidx.compose.material3.internal.a.c(themeState, value, enabled, checked, active, selected, shape, colors, typography, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
