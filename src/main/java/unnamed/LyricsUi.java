/*
 * Renders lyrics in Compose. LyricsView is the composable entry point, drawLyrics paints already
 * measured lines on a canvas, and layoutLyricLines trims the line list and totals its height.
 * LyricsView remembers two values: whether any line has text, and a LyricsMeasurer keyed on the
 * font resolver, density and layout direction. It passes both, together with its arguments, to a
 * LyricsContent lambda inside a container. drawLyrics relies on each LyricLine already carrying
 * its measured lyricsText and its offset. layoutLyricLines returns such lines along with their
 * summed height.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Lyrics composable with its drawing and layout helpers.
 */
public abstract class LyricsUi {

    /**
     * Obtained once, when the class is initialized, from ProviderUtils.defaultProvider.
     */
    public static final ProviderValue DEFAULT_PROVIDER =
            ProviderUtils.defaultProvider();

    /**
     * startRestartGroup carries changed bits supplied by the caller, with one slot per parameter.
     * The slots run in parameter order: isPlaying uses 0x6, isSynced 0x30, positionMs 0x180, and
     * so on up to modifier at 0xC00000.
     */
    public static final void LyricsView(
            final boolean isPlaying,
            final boolean isSynced,
            final long positionMs,
            final List<?> lyricsLines,
            final long defaultColor,
            final LyricsTextStyle textStyle,
            final int sourceColor,
            final LyricsModifier modifier,
            final ComposeScope currentComposer,
            final int startRestartGroup) {
        // Calling getClass on a null textStyle throws NullPointerException here, before any
        // composer work.
        textStyle.getClass();
        final ComposerContext composer = (ComposerContext) currentComposer;
        composer.startRestartGroup(-2066643127);
        int dirty;
        // When the caller left a slot empty, the composer is asked instead: a changed value sets
        // the slot's higher bit and an unchanged one its lower bit. For example, input 0 with a
        // changed isPlaying gives dirty 4, and an unchanged isPlaying gives 2.
        if ((startRestartGroup & 0x6) == 0x0) {
            dirty = (composer.changedBoolean(isPlaying) ? 4 : 2) | startRestartGroup;
        }
        else {
            dirty = startRestartGroup;
        }
        if ((startRestartGroup & 0x30) == 0x0) {
            dirty |= (composer.changedBoolean(isSynced) ? 32 : 16);
        }
        if ((startRestartGroup & 0x180) == 0x0) {
            dirty |= (composer.changedLong(positionMs) ? 256 : 128);
        }
        if ((startRestartGroup & 0xC00) == 0x0) {
            dirty |= (composer.changedInstance(lyricsLines) ? 2048 : 1024);
        }
        if ((startRestartGroup & 0x6000) == 0x0) {
            dirty |= (composer.changedLong(defaultColor) ? 16384 : 8192);
        }
        if ((0x30000 & startRestartGroup) == 0x0) {
            dirty |= (composer.changedObject(textStyle) ? 131072 : 65536);
        }
        if ((0x180000 & startRestartGroup) == 0x0) {
            dirty |= (composer.changedInt(sourceColor) ? 1048576 : 524288);
        }
        if ((0xC00000 & startRestartGroup) == 0x0) {
            dirty |= (composer.changedObject(modifier) ? 8388608 : 4194304);
        }
        boolean anyLineHasContent = false;
        // The second argument is false only when every slot has its lower, unchanged bit set and
        // bit 0 is clear. In that case the masked value equals 0x492492, and the composer may skip
        // the body.
        if (composer.shouldExecute(dirty & 0x1, (0x492493 & dirty) != 0x492492)) {
            final boolean linesChanged = composer.changedObject(lyricsLines);
            Object rememberedValue = composer.rememberedValue();
            final TaggedMarker empty = ComposeSentinels.EMPTY;
            // The has-text flag is recomputed only when the list instance changed or the slot
            // still holds the EMPTY sentinel, meaning nothing has been remembered there yet.
            if (linesChanged || rememberedValue == empty) {
                // If no segment has content, the labeled block is left with anyLineHasContent
                // still false. Falling out of the do-while loop means some segment had content, so
                // the flag is set to true. An empty list skips the loop entirely.
                scan: {
                    if (!lyricsLines.isEmpty()) {
                        final Iterator<?> iterator = lyricsLines.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break scan;
                            }
                        } while (!TextChecks.hasContent(((LyricsSegment) iterator.next()).text));
                        anyLineHasContent = true;
                    }
                }
                // The autoboxed Boolean is stored in the composer slot and read back through the
                // cast below.
                rememberedValue = anyLineHasContent;
                composer.updateRememberedValue(rememberedValue);
            }
            final boolean hasText = (Boolean) rememberedValue;
            final FontResolver fontResolver = (FontResolver) composer.consume(LocalProviders.localFontResolver);
            final LocalKey densityKey = LocalProviders.localShapeDensity;
            final ShapeDensity shapeDensity = (ShapeDensity) composer.consume(densityKey);
            final LayoutDirection layoutDirection = (LayoutDirection) composer.consume(LocalProviders.localLayoutDirection);
            // The non-short-circuit operator runs every changed call on each composition and in
            // the same order, whatever the earlier calls return.
            final boolean measurerChanged = composer.changedObject(fontResolver) | composer.changedObject(shapeDensity)
                    | composer.changedInt(layoutDirection.ordinal()) | composer.changedInt(8);
            Object rememberedMeasurer = composer.rememberedValue();
            if (measurerChanged || rememberedMeasurer == empty) {
                // A new measurer is built only when one of its keys changed or no measurer is
                // remembered yet; otherwise the previous instance is reused.
                rememberedMeasurer = new LyricsMeasurer(fontResolver, shapeDensity, layoutDirection, 8);
                composer.updateRememberedValue(rememberedMeasurer);
            }
            final LyricsMeasurer lyricsMeasurer = (LyricsMeasurer) rememberedMeasurer;
            final ShapeDensity contentDensity = (ShapeDensity) composer.consume(densityKey);
            // The modifier gets a fill fraction of 1.0. The content is wrapped in a composable
            // lambda with a fixed key that captures all the values LyricsContent needs.
            ProviderUtils.container(SizeModifiers.fillFraction(modifier, 1.0f), null,
                    ComposableLambdaFactory.composableLambda(193710259, new LyricsContent(contentDensity, lyricsMeasurer, textStyle, lyricsLines, sourceColor, hasText, positionMs, isPlaying, defaultColor, isSynced), composer),
                    composer, 3072);
        }
        else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, its block becomes a LyricsViewRestart holding every
        // argument and the original changed bits. This lets the view recompose on its own.
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LyricsViewRestart(isPlaying, isSynced, positionMs, lyricsLines, defaultColor, textStyle, sourceColor, modifier, startRestartGroup, (byte) 0);
        }
    }

    /**
     * Draws each line at its stored offset and adds a soft drop shadow when b is true. The value n
     * is a packed color that is used directly, except that when it equals 16 the style's color or
     * brush is used instead.
     */
    public static final void drawLyrics(final LyricsDrawScope drawScope, final List<LyricLine> list, final long n, final boolean b) {
        for (final LyricLine current : list) {
            final TextShadow shadow;
            if (b) {
                final Object none = TextShadow.NONE;
                // The shadow uses n at 40% alpha, sits 2 dp below the text and blurs over 4 dp,
                // both scaled by density. For example, at density 3 the offset is 6 px and the
                // blur 12 px.
                final long shadowColor = AlphaUtils.withAlpha(0.4f, n);
                final float offsetY = drawScope.getDensity() * 2.0f;
                final long xBits = Float.floatToRawIntBits(0.0f);
                // Packs the shadow offset as (x = 0, y = offsetY).
                final long shadowOffset = Float.floatToRawIntBits(offsetY) & 0xFFFFFFFFL | xBits << 32;
                final float blurRadius = 4.0f * drawScope.getDensity();
                shadow = new TextShadow(shadowColor, shadowOffset, blurRadius);
            }
            else {
                shadow = TextShadow.NONE;
            }
            final LyricsText lyricsText = current.lyricsText;
            final LyricParagraph paragraph = lyricsText.paragraph;
            final TextLayoutParams info = lyricsText.info;
            final long offset = current.offset;
            final SpanAttributes spanStyle = info.style.spanStyle;
            final LineDecoration decoration = spanStyle.decoration;
            final PaintStyle drawStyle = spanStyle.drawStyle;
            final LyricsDrawContext drawContext = drawScope.getDrawContext();
            // The save count is read before save() so that the finally block restores the canvas
            // to exactly this level, even if painting throws.
            final long saveCount = drawContext.getSaveCount();
            drawContext.getCanvas().save();
            try {
                final CanvasTransform transform = (CanvasTransform) drawContext.transform;
                // Unpacks the offset: the high 32 bits hold x and the low 32 bits hold y, both as
                // float bits.
                transform.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
                // Clips to the measured text size when the text overflows, unless the overflow
                // value is 3. The size packs the width in its high 32 bits and the height in its
                // low 32 bits.
                if (lyricsText.hasOverflow() && info.overflow != 3) {
                    final long size = lyricsText.size;
                    CanvasTransform.clipRect(transform, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), 16);
                }
                final LyricsTextStyle style = info.style;
                final TextBrush brush = style.getBrush();
                float alpha = Float.NaN;
                // Paints with a plain color unless a brush exists and n equals 16. The color is n
                // itself, or the style's color when n is 16, which only happens here when there is
                // no brush.
                if (brush == null || n != 16L) {
                    paragraph.paint(drawScope.getDrawContext().getCanvas(), OffsetUtil.of(Float.NaN, (n != 16L) ? n : style.getColor()), shadow, decoration, drawStyle);
                }
                else {
                    final CanvasHandle canvas = drawScope.getDrawContext().getCanvas();
                    // Float.isNaN(Float.NaN) is always true, so alpha always comes from the span's
                    // foreground.
                    if (Float.isNaN(Float.NaN)) {
                        alpha = style.spanStyle.foreground.alpha();
                    }
                    ListFactory.paintParagraph(paragraph, canvas, brush, alpha, shadow, decoration, drawStyle);
                }
            }
            finally {
                MathUtil.restoreToCount(drawContext, saveCount);
            }
        }
    }

    /**
     * Returns an empty layout with height 0 for an empty list. Otherwise it works on a copy, so
     * the caller's list is left unchanged, and it totals the heights of the lines that remain.
     */
    public static final LyricLayout layoutLyricLines(final ArrayList list, final LyricsMeasurer lyricsMeasurer, final LyricsTextStyle textStyle) {
        if (list.isEmpty()) {
            return new LyricLayout(EmptyList.INSTANCE, 0.0f);
        }
        final ArrayList list2 = new ArrayList(list);
        // Drops trailing blank lines.
        for (int i = list2.size() - 1; i >= 0 && StringUtils.isBlank(((LyricLine) list2.get(i)).segment.text); --i) {
            list2.remove(i);
        }
        if (list2.isEmpty()) {
            return new LyricLayout(EmptyList.INSTANCE, 0.0f);
        }
        // The last remaining line may still have surrounding whitespace. For example, " la " trims
        // to "la", which is measured alone and replaces the line. The new width comes from the
        // high 32 bits of the measured size.
        final LyricLine lyricLine = (LyricLine) CollectionsKt.last(list2);
        final String text = lyricLine.segment.text;
        final String string = StringUtils.trim(text).toString();
        if (string.length() < text.length()) {
            if (string.length() > 0) {
                final LyricsText measure = LyricsMeasurer.measure(lyricsMeasurer, string, textStyle);
                final LyricsSegment segment = lyricLine.segment;
                final LyricsSegment segment2 = new LyricsSegment(string, segment.startTime, segment.index, segment.endTime, segment.duration, segment.position, segment.actor);
                final long size = measure.size;
                list2.set(list2.size() - 1, LyricLine.copy$default(lyricLine, segment2, measure, (int) (size >> 32), 0L, 52));
            }
            else {
                // A last line that trims down to nothing is removed instead of being remeasured.
                list2.remove(list2.size() - 1);
            }
        }
        final Iterator iterator = list2.iterator();
        // Heights are summed in a double and narrowed to float for the layout. For example,
        // heights 20.5 and 30 give 50.5.
        double n = 0.0;
        while (iterator.hasNext()) {
            n += ((LyricLine) iterator.next()).height;
        }
        return new LyricLayout(list2, (float) n);
    }

}
