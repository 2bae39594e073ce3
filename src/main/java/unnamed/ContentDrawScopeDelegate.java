/*
 * Draw scope handed to draw modifier nodes: most drawing and unit calls pass straight to a
 * BaseDrawScope, while runDrawPass and drawContent2 walk the modifier node chain. runDrawPass
 * saves the scope's density, layout direction, canvas, size and current layer, installs the values
 * for one node, calls that node's draw with this scope, then puts the old values back.
 * drawContent2 is called from inside such a draw; it finds the draw nodes below drawNode and runs
 * each through the owning view's shared scope, or else draws the coordinator's layer.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Implementation of {@link ContentDrawingScope} that delegates to {@link #drawScope}.
 */
public final class ContentDrawScopeDelegate implements ContentDrawingScope {
    /**
     * Node whose draw is running now; runDrawPass sets it and puts it back, and it must be
     * non-null when drawContent2 runs.
     */
    public DrawingNode drawNode;
    /**
     * Supplies the canvas, density, size and paints that every delegated call uses.
     */
    public final BaseDrawScope drawScope;

    public ContentDrawScopeDelegate() {
        BaseDrawScope drawScope = new BaseDrawScope();
        this.drawScope = drawScope;
    }

    @Override
    public float toDpValue(long j) {
        return drawScope.toDpValue(j);
    }

    @Override
    public int roundToPixels(float f) {
        return drawScope.roundToPixels(f);
    }

    @Override
    public long getCenter() {
        return drawScope.getCenter();
    }

    @Override
    public void drawPathColor(PathWrapper pathWrapper, long j, DrawStyle drawStyle) {
        drawScope.drawPathColor(pathWrapper, j, drawStyle);
    }

    @Override
    public long toSizePx(long j) {
        return drawScope.toSizePx(j);
    }

    @Override
    public void drawLineColor(long j, long j2, long j3, float f, int i) {
        drawScope.drawLineColor(j, j2, j3, f, i);
    }

    @Override
    public float toPixels(long j) {
        return drawScope.toPixels(j);
    }

    @Override
    public void drawRectColor(long j, long j2, long j3, float f, int i) {
        drawScope.drawRectColor(j, j2, j3, f, i);
    }

    @Override
    public void drawCircleColor(long j, float f, long j2, DrawStyle drawStyle) {
        drawScope.drawCircleColor(j, f, j2, drawStyle);
    }

    @Override
    public long toSpValue(float f) {
        return drawScope.toSpValue(f);
    }

    @Override
    public void drawArcColor(long j, float f, float f2, long j2, long j3, DrawStyle drawStyle) {
        drawScope.drawArcColor(j, f, f2, j2, j3, drawStyle);
    }

    @Override
    public float toDpFromInt(int i) {
        return drawScope.toDpFromInt(i);
    }

    @Override
    public float toDpFromPx(float f) {
        return drawScope.toDpFromPx(f);
    }

    @Override
    public void drawRectBrush(AlphaBrushPainter alphaBrushPainter, long j, long j2, float f, DrawStyle drawStyle, int i) {
        drawScope.drawRectBrush(alphaBrushPainter, j, j2, f, drawStyle, i);
    }

    public void drawContent2() {
        BaseDrawScope scope = drawScope;
        StateHolder2 drawParams = scope.drawContext;
        Canvas2 canvas = scope.drawContext.getCanvas();
        DrawingNode node = this.drawNode;
        if (node == null) {
            // drawNode is only set during runDrawPass, so drawContent2 may only be called from
            // within a node's draw.
            throw Bits.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ListNode start = ((ListNode) node).node;
        ListNode firstDrawChild = start.child;
        // Look for the nearest child carrying the draw flag (4), stopping at a child with flag 2.
        found:
        {
            // The scan starts only when the first child's aggregateKinds has the draw bit 4.
            if (firstDrawChild != null && (firstDrawChild.aggregateKinds & 4) != 0) {
                for (; firstDrawChild != null; firstDrawChild = firstDrawChild.child) {
                    int kinds = firstDrawChild.kinds;
                    if ((kinds & 2) != 0) {
                        break;
                    }
                    if ((kinds & 4) != 0) {
                        break found;
                    }
                }
            }
            // Reached when the scan found no draw node or hit a flag-2 node first; null here sends
            // control to the coordinator fallback below.
            firstDrawChild = null;
        }
        if (firstDrawChild != null) {
            ReusableContent reusableContent = null;
            // Handles nodes one at a time: a DrawingNode is drawn, a delegating node is expanded
            // into its draw delegates, and the next node is popped from reusableContent until
            // popNode gives null.
            while (firstDrawChild != null) {
                if (firstDrawChild instanceof DrawingNode) {
                    DrawingNode drawModifierNode = (DrawingNode) firstDrawChild;
                    RectI rectI = (RectI) drawParams.current;
                    LayoutNodeWrapper coordinator = AnimationSpecs.requireCoordinator(drawModifierNode, 4);
                    // Each node draws at its coordinator's measured size, in the current graphics
                    // layer, through the shared draw scope of the AndroidComposeView that owns its
                    // layout node.
                    long size = SizeConversions.toSize(coordinator.measuredSize);
                    LayoutNode layoutNode = coordinator.layoutNode;
                    AndroidComposeView androidComposeView = (AndroidComposeView) CompositionLocalHelper.requireOwner(layoutNode);
                    androidComposeView.getSharedDrawScope().runDrawPass(canvas, size, coordinator, drawModifierNode, rectI);
                } else if (((firstDrawChild.kinds & 4) != 0) && (firstDrawChild instanceof DelegateNode)) {
                    // Counts delegates that have draw bit 4. With two or more, the first one is
                    // moved onto the stack and every later one is pushed after it; for example,
                    // draw delegates A and B give count 2, stack [A, B] and firstDrawChild null.
                    ListNode delegate = ((DelegateNode) firstDrawChild).firstDelegate;
                    int count = 0;
                    while (delegate != null) {
                        if ((delegate.kinds & 4) != 0) {
                            count++;
                            if (count == 1) {
                                firstDrawChild = delegate;
                            } else {
                                if (reusableContent == null) {
                                    // Created only when a second draw delegate appears, with an
                                    // empty backing array of 16 slots.
                                    reusableContent = new ReusableContent(new ListNode[16], 0);
                                }
                                if (firstDrawChild != null) {
                                    reusableContent.add(firstDrawChild);
                                    firstDrawChild = null;
                                }
                                reusableContent.add(delegate);
                            }
                        }
                        delegate = delegate.child;
                    }
                    // With exactly one draw delegate, firstDrawChild already points at it, so the
                    // pop is skipped; with none or several, the next node comes from the stack.
                    if (count == 1) {
                        continue;
                    }
                }
                firstDrawChild = AnimationSpecs.popNode(reusableContent);
            }
            return;
        }
        // No draw node lies below this one, so the coordinator's layer is drawn; when this node is
        // that coordinator's tail, the wrapped coordinator is drawn instead.
        LayoutNodeWrapper coordinator = AnimationSpecs.requireCoordinator(node, 4);
        if (coordinator.getTail() == start) {
            coordinator = coordinator.wrapped;
        }
        coordinator.drawLayer(canvas, (RectI) drawParams.current);
    }

    @Override
    public float getDensity() {
        return drawScope.getDensity();
    }

    @Override
    public float getFontScale() {
        return drawScope.getFontScale();
    }

    /**
     * scaledOffsets becomes the draw size, and the coordinator supplies the density and layout
     * direction.
     */
    public void runDrawPass(Canvas2 canvas, long scaledOffsets, LayoutNodeWrapper coordinator, DrawingNode drawNode, RectI graphicsLayer) {
        // The previous node and parameters are captured so a nested pass, started through
        // drawContent2, hands the outer pass its own state back when it returns.
        DrawingNode previousDrawNode = this.drawNode;
        this.drawNode = drawNode;
        LayoutDirection layoutDirection = coordinator.layoutNode.R;
        StateHolder2 drawParams = this.drawScope.drawContext;
        ShapeDensity density = drawParams.getDensity();
        LayoutDirection previousDirection = drawParams.getLayoutDirection();
        Canvas2 canvas2 = drawParams.getCanvas();
        long drawSize = drawParams.getSize();
        RectI rectI = (RectI) drawParams.current;
        drawParams.setDensity(coordinator);
        drawParams.setLayoutDirection(layoutDirection);
        drawParams.setCanvas(canvas);
        drawParams.setSize(scaledOffsets);
        drawParams.current = graphicsLayer;
        // Wrapping the draw in save and restore on both the normal and the throwing path keeps
        // transforms or clips made by the node from reaching later draws.
        canvas.save();
        try {
            drawNode.draw(this);
            canvas.restore();
            drawParams.setDensity(density);
            drawParams.setLayoutDirection(previousDirection);
            drawParams.setCanvas(canvas2);
            drawParams.setSize(drawSize);
            drawParams.current = rectI;
            this.drawNode = previousDrawNode;
        } catch (Throwable th) {
            canvas.restore();
            drawParams.setDensity(density);
            drawParams.setLayoutDirection(previousDirection);
            drawParams.setCanvas(canvas2);
            drawParams.setSize(drawSize);
            drawParams.current = rectI;
            throw th;
        }
    }

    /**
     * Draws a line from size to offsets with the reused stroke paint at width R. Each paint
     * property is written only when it differs from the wanted value.
     */
    public void drawWithStyle(AlphaBrushPainter brush, long size, long offsets, float R, float alpha) {
        BaseDrawScope scope = drawScope;
        Canvas2 canvas = scope.params.canvas;
        PaintStyle style = scope.strokePaint;
        // The stroke paint is built once with style 1, kept on the scope, and reused by later
        // calls.
        if (style == null) {
            style = PaintFactory.create();
            style.setStyle(1);
            scope.strokePaint = style;
        }
        Paint nativePaint = (Paint) style.nativePaint;
        // A brush applies itself with the alpha and the scope size; without one only the alpha is
        // checked, e.g. alpha 0.5 against a paint alpha of 128 gives 128/255 ≈ 0.502, which
        // differs, so setAlpha runs.
        if (brush != null) {
            brush.applyTo(alpha, scope.getSize(), style);
        } else if (nativePaint.getAlpha() / 255.0f != alpha) {
            style.setAlpha(alpha);
        }
        // The checks that follow force fixed values: no color filter, blend mode 3, miter 4, cap
        // 0, join 0, and filter quality 1 when bitmap filtering is off.
        if (!AppUtils.objectsEqual((ColorFilterValue) style.colorFilter, null)) {
            style.setColorFilter(null);
        }
        if (style.blendMode != 3) {
            style.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != R) {
            style.setStrokeWidth(R);
        }
        if (nativePaint.getStrokeMiter() != 4.0f) {
            nativePaint.setStrokeMiter(4.0f);
        }
        if (style.getStrokeCap() != 0) {
            style.setStrokeCap(0);
        }
        if (style.getStrokeJoin() != 0) {
            style.setStrokeJoin(0);
        }
        if (!nativePaint.isFilterBitmap()) {
            style.setFilterQuality(1);
        }
        canvas.drawLine(size, offsets, style);
    }

    @Override
    public void drawRoundRectBrush(AlphaBrushPainter alphaBrushPainter, long j, long j2, long j3, float f, DrawStyle drawStyle) {
        drawScope.drawRoundRectBrush(alphaBrushPainter, j, j2, j3, f, drawStyle);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return drawScope.params.layoutDirection;
    }

    @Override
    public void drawRoundRectColor(long j, long j2, long j3, long j4, DrawStyle drawStyle) {
        drawScope.drawRoundRectColor(j, j2, j3, j4, drawStyle);
    }

    @Override
    public long getSize() {
        return drawScope.getSize();
    }

    /**
     * Computed here as density times dp rather than delegated; density 2.0 and 8 dp give 16 px.
     */
    @Override
    public float toPxFromDp(float f) {
        return drawScope.getDensity() * f;
    }

    @Override
    public void drawPathBrush(PathWrapper pathWrapper, AlphaBrushPainter alphaBrushPainter, float f, DrawStyle drawStyle, int i) {
        drawScope.drawPathBrush(pathWrapper, alphaBrushPainter, f, drawStyle, i);
    }

    @Override
    public void drawVertices(VertexData vertices, float f, long j) {
        drawScope.drawVertices(vertices, f, j);
    }

    @Override
    public StateHolder2 getDrawContext() {
        return drawScope.drawContext;
    }

    @Override
    public int roundTextToPixels(long j) {
        return drawScope.roundTextToPixels(j);
    }

    @Override
    public long toSpFromPx(float f) {
        return drawScope.toSpFromPx(f);
    }

    @Override
    public long toSizeDp(long j) {
        return drawScope.toSizeDp(j);
    }

    @Override
    public void drawImageRect(BitmapImage image, long j, long j2, long j3, float f, ColorFilterValue colorFilter, int i) {
        drawScope.drawImageRect(image, j, j2, j3, f, colorFilter, i);
    }
}
