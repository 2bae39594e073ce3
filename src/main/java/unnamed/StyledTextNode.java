/*
 * Limits a child's height by minimum and maximum line counts converted to pixels. The base style
 * is resolved against the layout direction into resolvedStyle, and onAttach also resolves the
 * font. Changes to direction, density or observed reads set styleDirty and invalidate measurement.
 * The next measure or intrinsic query then lays out a three-line sample to recompute minHeight and
 * maxHeight. Those bounds are then clamped into the incoming constraints, or clamp the child's
 * intrinsic heights.
 */
package unnamed;

public final class StyledTextNode extends ListNode implements LocalConsumerNode, androidx.compose.ui.node.a, ObserverNode {
    public TextStyleSpec baseStyle;
    public TextStyleSpec resolvedStyle;
    public FontResolution paragraphLayout;
    /**
     * Cleared only after the bounds are recomputed, and by onDetach; every change hook sets it
     * back to true.
     */
    public boolean styleDirty;
    /**
     * measure treats -1 in either bound as no limit, and clampBounds rewrites these fields for
     * intrinsic queries.
     */
    public int maxHeight;
    public int minHeight;
    public int maxLines;
    public int minLines;

    @Override
    public final void onLayoutDirectionChanged() {
        TextStyleSpec baseStyle = this.baseStyle;
        // The layout direction feeds default resolution, so the style must be resolved again and
        // measurement invalidated.
        this.resolvedStyle = TextStyles.resolveDefaults(baseStyle, AnimationSpecs.requireLayoutNode(this).layoutDirection);
        this.styleDirty = true;
        NodeInvalidation.invalidateMeasurement(this);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // The font is resolved once per attach from the resolved style. A missing weight falls
        // back to NORMAL, a missing style to 0 and missing synthesis to 0xFFFF.
        FontResolver fontResolver = (FontResolver) LocalReads.currentValueOf(this, CompositionLocals.LOCAL_FONT_RESOLVER);
        TextStyleSpec baseStyle = this.baseStyle;
        this.resolvedStyle = TextStyles.resolveDefaults(baseStyle, AnimationSpecs.requireLayoutNode(this).layoutDirection);
        FontFamilyRef fontFamily = requireResolvedStyle().spanStyle.fontFamily;
        FontWeightValue fontWeight = requireResolvedStyle().spanStyle.fontWeight;
        FontWeightValue fw = fontWeight == null ? FontWeightValue.NORMAL : fontWeight;
        FontStyleValue fontStyle = requireResolvedStyle().spanStyle.fontStyle;
        int style = fontStyle != null ? fontStyle.value : 0;
        FontSynthesisValue fontSynthesis = requireResolvedStyle().spanStyle.fontSynthesis;
        int synthesis = fontSynthesis != null ? fontSynthesis.value : 0xFFFF;
        this.paragraphLayout = ((FontResolverImpl) fontResolver).resolve(fontFamily, fw, style, synthesis);
        kotlin.collections.b.b0(this, new StyledTextNodeObserver(this, (byte) 0));
        this.styleDirty = true;
    }

    @Override
    public final void onDetach() {
        // Clearing resolvedStyle makes requireResolvedStyle throw until the next onAttach.
        this.resolvedStyle = null;
        this.paragraphLayout = null;
        this.styleDirty = false;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext measure, MeasurableItem measurable, long j) {
        // The bounds are recomputed lazily, on the first measure after any change, using the
        // current font resolver.
        if (this.styleDirty) {
            updateLayoutBounds(measure, requireResolvedStyle(),
                    (FontResolver) LocalReads.currentValueOf(this, CompositionLocals.LOCAL_FONT_RESOLVER));
            this.styleDirty = false;
        }
        int minHeight = this.minHeight;
        // A set minHeight is coerced into the constraint's height range; -1 keeps the constraint's
        // own minimum, and maxHeight is handled the same way below.
        int min = minHeight != -1
                ? RangeUtils.coerceIn(minHeight, ConstraintBox.minHeightOf(j), ConstraintBox.maxHeightOf(j))
                : ConstraintBox.minHeightOf(j);
        int maxHeight = this.maxHeight;
        PlacedItem placed = measurable.measure(ConstraintBox.copy(0, j, 0, min,
                maxHeight != -1
                        ? RangeUtils.coerceIn(maxHeight, ConstraintBox.minHeightOf(j), ConstraintBox.maxHeightOf(j))
                        : ConstraintBox.maxHeightOf(j),
                3));
        return MeasureContext.layout(measure, placed.width, placed.height, new PlaceAction(placed, (byte) 10));
    }

    @Override
    public final void onDensityChanged() {
        this.styleDirty = true;
        NodeInvalidation.invalidateMeasurement(this);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, MeasurableItem measurable, int i) {
        clampBounds(intrinsicScope);
        // When both bounds are equal the child is not queried and that fixed height is returned.
        if (this.minHeight != this.maxHeight) {
            int c = measurable.maxIntrinsicHeight(i);
            int i2 = this.minHeight;
            int i3 = this.maxHeight;
            // The child's value is raised to minHeight and then capped at maxHeight; with bounds
            // 40 and 120, a child value of 150 gives 120 and 20 gives 40.
            if (c < i2) {
                c = i2;
            }
            if (c > i3) {
                return i3;
            }
            return c;
        }
        return this.maxHeight;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, MeasurableItem measurable, int i) {
        clampBounds(intrinsicScope);
        if (this.minHeight != this.maxHeight) {
            // The same clamp as maxIntrinsicHeight is applied to the child's minimum intrinsic
            // height.
            int k = measurable.minIntrinsicHeight(i);
            int i2 = this.minHeight;
            int i3 = this.maxHeight;
            if (k < i2) {
                k = i2;
            }
            if (k > i3) {
                return i3;
            }
            return k;
        }
        return this.minHeight;
    }

    /**
     * Throws before onAttach and after onDetach, when no resolved style is held.
     */
    public final TextStyleSpec requireResolvedStyle() {
        TextStyleSpec style = this.resolvedStyle;
        if (style == null) {
            throw Exceptions.illegalState("Resolved style is not set.");
        }
        return style;
    }

    @Override
    public final void onObservedReadsChanged() {
        // A new StyledTextNodeObserver of kind 1 is only created between attach and detach, when
        // paragraphLayout is set. The bounds are marked stale either way.
        if (this.paragraphLayout != null) {
            kotlin.collections.b.b0(this, new StyledTextNodeObserver(this, (byte) 1));
        }
        this.styleDirty = true;
        NodeInvalidation.invalidateMeasurement(this);
    }

    // Converts the configured line counts into pixel heights using a sample layout of the style
    public final void updateLayoutBounds(MeasureContext measureContext, TextStyleSpec style, FontResolver fontResolver) {
        ParagraphMetrics paragraph = TextLayouts.layoutSample(style, measureContext, fontResolver, 3, true).paragraph;
        float g = paragraph.lineBottom(0);
        float g2 = paragraph.lineBottom(1);
        float g3 = paragraph.lineBottom(2);
        this.minHeight = LineHeights.heightForLines(this.minLines, 1, g, g2, g3);
        this.maxHeight = LineHeights.heightForLines(this.maxLines, Integer.MAX_VALUE, g, g2, g3);
    }

    /**
     * Refreshes stale bounds, then writes normalized values back: a negative minHeight becomes 0
     * and a maxHeight of -1 becomes Integer.MAX_VALUE.
     */
    public final void clampBounds(IntrinsicScope intrinsicScope) {
        if (this.styleDirty) {
            updateLayoutBounds(intrinsicScope, requireResolvedStyle(),
                    (FontResolver) LocalReads.currentValueOf(this, CompositionLocals.LOCAL_FONT_RESOLVER));
            this.styleDirty = false;
        }
        int i = this.minHeight;
        this.minHeight = i >= 0 ? i : 0;
        int i2 = this.maxHeight;
        this.maxHeight = i2 == -1 ? Integer.MAX_VALUE : i2;
    }
}
