/*
 * Layout wrapper that measures and reports intrinsic sizes by handing itself and the wrapped
 * wrapper to its measurePolicy. remeasure stores the policy's result as the measured size and
 * invalidates the layer. Both placement overloads place with a layer and then run drawLayer.
 * drawLayer places children with the wrapped scope's lookaheadEnabled flag temporarily set to
 * layoutingLookahead. A lookahead delegate exists when it is created at construction or by
 * ensureLookaheadDelegate, and calculateAlignmentLine prefers the lines it recorded.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class MeasuredLayoutWrapper extends LayoutNodeWrapper {

    public androidx.compose.ui.node.a measurePolicy;
    public LookaheadDelegateImpl lookaheadDelegate;

    /**
     * One stroke paint shared by every instance, configured once in the static block.
     */
    public static final PaintStyle sharedPaint;

    /**
     * Does nothing once released; the previous flag is restored afterwards, so the override lasts
     * only for this placement.
     */
    public final void drawLayer() {
        if (released) return;
        updateState();
        ScopedViewModel scope = this.wrapped;
        boolean prev = scope.lookaheadEnabled;
        scope.lookaheadEnabled = layoutingLookahead;
        getDrawScope().placeChildren();
        scope.lookaheadEnabled = prev;
    }

    public final void setMeasurePolicy(androidx.compose.ui.node.a measurePolicy) {
        // A policy equal to the current one is stored even if its node has bit 0x200 in kindSet; a
        // different policy with that bit goes to ExceptionThrower.fail and is not stored.
        if (!measurePolicy.equals(this.measurePolicy) && (((ListNode) measurePolicy).node.kindSet & 0x200) != 0) {
            ExceptionThrower.fail();
        } else {
            this.measurePolicy = measurePolicy;
        }
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return measurePolicy.i(this, wrapped, height);
    }

    @Override
    public final void placeWithAlpha(long position, float layerAlpha, ComposeFunction1 rotatedViewHolder) {
        placeWithLayer(position, layerAlpha, rotatedViewHolder, null);
        drawLayer();
    }

    @Override
    public final void placeWithShape(long position, float alpha, Shape2 adaptiveIconDrawableCompat) {
        placeWithLayer(position, alpha, null, adaptiveIconDrawableCompat);
        drawLayer();
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new LookaheadDelegateImpl(this);
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return measurePolicy.h(this, wrapped, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return measurePolicy.l(this, wrapped, width);
    }

    @Override
    public final LookaheadDelegate getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine line) {
        // A line missing from the delegate's map yields Integer.MIN_VALUE rather than falling back
        // to AlignmentHelper.
        LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            AlignmentLineMap lines = lookaheadDelegate.alignmentLines;
            int index = lines.indexOf(line);
            if (index >= 0) {
                return lines.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return AlignmentHelper.alignmentLineOf(this, line);
    }

    public MeasuredLayoutWrapper(androidx.compose.ui.node.b layoutNode, androidx.compose.ui.node.a measurePolicy) {
        super(layoutNode);
        this.measurePolicy = measurePolicy;
        // The delegate is created here only when the node's z field is non-null; otherwise
        // ensureLookaheadDelegate creates it later.
        lookaheadDelegate = layoutNode.z != null ? new LookaheadDelegateImpl(this) : null;
        if ((((ListNode) measurePolicy).node.kindSet & 0x200) != 0) {
            ExceptionThrower.fail();
            // throw null raises a NullPointerException, so construction cannot complete past this
            // point.
            throw null;
        }
    }

    @Override
    public final ListNode getLayoutNode() {
        return ((ListNode) measurePolicy).node;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return measurePolicy.c(this, wrapped, height);
    }

    @Override
    public final Placeable remeasure(long constraints) {
        setPosition(constraints);
        setMeasuredSize(measurePolicy.f(this, wrapped, constraints));
        invalidateLayer();
        return this;
    }

    @Override
    public final void drawContentWithBounds(Canvas2 canvas, Shape2 shape2) {
        // Content is drawn first, so the outline lies on top of it.
        wrapped.drawContent(canvas, shape2);
        // Draw a bounding rectangle around the layout for debugging purposes.
        if (((AndroidComposeView) CompositionLocalHelper.requireOwner(ownerView)).getShowLayoutBounds()) {
            LayoutNodeWrapper next = wrapped;
            // The outline is drawn only when this wrapper's size differs from the wrapped one's or
            // the wrapped one is offset.
            if (next != null && (!PackedSizes.areEqual(this.measuredSize, next.measuredSize) || !PackedOffsets.areEqual(next.offset, 0L))) {
                long size = this.measuredSize;
                // The packed size holds width in the upper 32 bits and height in the lower 32. The
                // half-pixel inset keeps the 1-pixel stroke inside, so a 100 by 40 size draws from
                // (0.5, 0.5) to (99.5, 39.5).
                canvas.drawRect(0.5F, 0.5F, (int) (size >> 32) - 0.5F, (int) (size & 0xffffffffL) - 0.5F, sharedPaint);
            }
        }
    }

    // Initialization
    static {
        PaintStyle paintStyle = PaintFactory.create();
        paintStyle.setColor(-72056498821267456L);
        paintStyle.setStrokeWidth(1f);
        paintStyle.setStyle(1);
        sharedPaint = paintStyle;
    }
}
