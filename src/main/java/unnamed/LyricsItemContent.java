/*
 * Captures every argument of one lyrics line call and replays that call when invoked as a
 * two-argument composable lambda. The first argument supplies the composition scope and the second
 * is only type-checked. The stored values are passed on unchanged, in constructor order.
 */
package unnamed;

import com.velmelio.booming.ui.component.compose.lyrics.LyricsLineKt;

public final class LyricsItemContent implements ComposeLambda {
    public final int index;
    public final int activeIndex;
    public final TextContent mainText;
    public final TextContent secondaryText;
    public final TextContent translatedText;
    public final boolean isActive;
    public final boolean isPassed;
    public final boolean isSynced;
    public final boolean isWordSynced;
    public final boolean isBackground;
    public final boolean showTranslation;
    public final boolean centered;
    public final long activeColor;
    public final long inactiveColor;
    public final long backgroundColor;
    public final long contentColor;
    public final LineStyle lineStyle;
    public final int lineCount;
    public final Modifier modifier;

    public LyricsItemContent(int index, int activeIndex, TextContent mainText, TextContent secondaryText, TextContent translatedText, boolean isActive, boolean isPassed, boolean isSynced, boolean isWordSynced, boolean isBackground, boolean showTranslation, boolean centered, long activeColor, long inactiveColor, long backgroundColor, long contentColor, LineStyle lineStyle, int lineCount, Modifier modifier, int changed) {
        this.index = index;
        this.activeIndex = activeIndex;
        this.mainText = mainText;
        this.secondaryText = secondaryText;
        this.translatedText = translatedText;
        this.isActive = isActive;
        this.isPassed = isPassed;
        this.isSynced = isSynced;
        this.isWordSynced = isWordSynced;
        this.isBackground = isBackground;
        this.showTranslation = showTranslation;
        this.centered = centered;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.lineStyle = lineStyle;
        this.lineCount = lineCount;
        this.modifier = modifier;
    }

    /**
     * Each call recomposes the line with the same captured values and always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposeScope and the second an Integer. The Integer's value
        // is never read, and a wrong type for either fails with ClassCastException.
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The flag word is a fixed constant rather than a stored value, so every replay passes the
        // same converted flags to LyricsLine.
        int changedFlags = Assertions.updateChangedFlags(1572865);
        // The captured values keep the constructor's order, with the scope and the converted flags
        // added at the end.
        LyricsLineKt.LyricsLine(this.index, this.activeIndex, this.mainText, this.secondaryText, this.translatedText, this.isActive, this.isPassed, this.isSynced, this.isWordSynced, this.isBackground, this.showTranslation, this.centered, this.activeColor, this.inactiveColor, this.backgroundColor, this.contentColor, this.lineStyle, this.lineCount, this.modifier, composeScope, changedFlags);
        return Unit.INSTANCE;
    }
}
