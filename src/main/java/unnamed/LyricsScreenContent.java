/*
 * Stores all arguments of a lyrics screen call, including its changed and defaults bit sets. It
 * replays that call when invoked as a composable lambda with a scope and an integer it does not
 * read.
 */
package unnamed;

import com.velmelio.booming.core.model.lyrics.LyricsViewSettings;
import com.velmelio.booming.ui.screen.lyrics.LyricsScreenKt;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

public final class LyricsScreenContent implements ComposeLambda {
    public final PlayerViewModel playerViewModel;
    public final LyricsViewModel lyricsViewModel;
    public final LyricsViewSettings settings;
    public final ChipPadding contentPadding;
    public final LyricsDisplayOptions displayOptions;
    public final LyricsTextStyle textStyle;
    public final boolean isPlaying;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final ComposeFunction1 onAction;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Every value is kept as given, with no checks and no copying, so mutable arguments are shared
     * with the caller.
     */
    public LyricsScreenContent(PlayerViewModel playerViewModel, LyricsViewModel lyricsViewModel, LyricsViewSettings settings, ChipPadding contentPadding, LyricsDisplayOptions displayOptions, LyricsTextStyle textStyle, boolean isPlaying, boolean isVisible, boolean isEnabled, ComposeFunction1 onAction, Modifier modifier, int changed, int defaults) {
        this.playerViewModel = playerViewModel;
        this.lyricsViewModel = lyricsViewModel;
        this.settings = settings;
        this.contentPadding = contentPadding;
        this.displayOptions = displayOptions;
        this.textStyle = textStyle;
        this.isPlaying = isPlaying;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each invocation repeats the same call with the same captured values and always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposeScope and the second an Integer whose value is not
        // read. Other types fail with ClassCastException.
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on in changed before conversion. defaults is passed unchanged,
        // as its bits name the parameters themselves.
        int changedFlags = Assertions.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaults;
        // The screen receives the captured values in constructor order, followed by the scope, the
        // converted changed flags and the raw defaults.
        LyricsScreenKt.LyricsScreen(this.playerViewModel, this.lyricsViewModel, this.settings, this.contentPadding, this.displayOptions, this.textStyle, this.isPlaying, this.isVisible, this.isEnabled, this.onAction, this.modifier, composeScope, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
