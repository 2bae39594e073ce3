/*
 * Captures PlayerTheme's arguments, together with its changed and default bit masks, so that
 * Compose can call the function again when its scope restarts. invoke discards the integer Compose
 * passes and calls PlayerTheme with the stored values and the given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns PlayerTheme with the values it resolved when its scope recomposes on its own.
 */
public final class PlayerThemeRecomposer implements Function2<Composer, Integer, Unit> {
    public final boolean darkTheme;
    public final boolean amoled;
    public final boolean materialYou;
    public final boolean useInterFont;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public PlayerThemeRecomposer(boolean darkTheme, boolean amoled, boolean materialYou, boolean useInterFont,
            Function2 content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.amoled = amoled;
        this.materialYou = materialYou;
        this.useInterFont = useInterFont;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The stored defaults mask is replayed unchanged, so parameters that took their default values
     * in the original call take them again on restart.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 forces the rerun past the skip check.
        PlayerThemeKt.PlayerTheme(darkTheme, amoled, materialYou, useInterFont, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
