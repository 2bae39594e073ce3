/*
 * Holds the arguments of one LyricsComposables.lyricsLine call so it can be replayed against a new
 * ComposeScope, returning Unit.INSTANCE each time.
 */
package unnamed;

import com.velmelio.booming.ui.component.compose.lyrics.LyricsComposables;

public final class LyricsLambda implements ComposeLambda {
    public final boolean showTimestamps;
    public final boolean autoScroll;
    public final boolean dimmed;
    public final int lineIndex;
    public final float fontSize;
    public final String title;
    public final long durationMs;
    public final LyricsStyle theme;
    /**
     * Passed to lyricsLine unchanged as an ordinary argument; unlike mask, it is not altered.
     */
    public final int changedFlags;
    public final Modifier content;
    /**
     * Source of the flags argument: invoke passes mask | 1 through Assertions.updateChangedFlags,
     * so a mask of 4 becomes updateChangedFlags(5).
     */
    public final int mask;

    public LyricsLambda(boolean showTimestamps, boolean autoScroll, boolean dimmed, int lineIndex, float fontSize, String title, long durationMs, LyricsStyle theme, int changedFlags, Modifier content, int mask) {
        this.showTimestamps = showTimestamps;
        this.autoScroll = autoScroll;
        this.dimmed = dimmed;
        this.lineIndex = lineIndex;
        this.fontSize = fontSize;
        this.title = title;
        this.durationMs = durationMs;
        this.theme = theme;
        this.changedFlags = changedFlags;
        this.content = content;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object scope, Object token) {
        // token is ignored; only scope is used, cast to ComposeScope.
        LyricsComposables.lyricsLine(this.showTimestamps, this.autoScroll, this.dimmed, this.lineIndex, this.fontSize, this.title, this.durationMs, this.theme, this.changedFlags, this.content, (ComposeScope) scope, Assertions.updateChangedFlags(this.mask | 1));

        return Unit.INSTANCE;
    }
}
