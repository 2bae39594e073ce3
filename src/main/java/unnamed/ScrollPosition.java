/*
 * Holds observable scroll state for a single-axis scroll: the current offset, the scroll range,
 * the viewport size, the last tracked rectangle and the orientation. updateOffset runs with new
 * layout sizes and a rectangle. It stores the range, scrolls just enough to reveal a rectangle
 * whose left or top moved, and then clamps the offset into the range. Saver is built from the save
 * and restore lambdas of kind 21.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollPosition {
    public static final StateSaver Saver;
    public final FloatState offset;
    public final FloatState viewportSize;
    public final IntState extent;
    public RectBounds visibleRect;
    public long previousSelection;
    public final StateFlowHolder orientationState;
    static {
        Saver = SaverFactory.create(new SaveLambdas((byte) 21), new RestoreLambdas((byte) 21));
    }

    public ScrollPosition(Orientation orientation0, float f) {
        this.offset = androidx.compose.runtime.m.c(f);
        this.viewportSize = androidx.compose.runtime.m.c(0.0f);
        this.extent = androidx.compose.runtime.m.d(0);
        this.visibleRect = RectBounds.ZERO;
        this.previousSelection = PackedRanges.ZERO;
        this.orientationState = androidx.compose.runtime.m.f(orientation0, TaggedStrategy.structuralEqualityPolicy);
    }

    public final void updateOffset(Orientation orientation0, RectBounds rect0, int size, int scrollable) {
        float extent = (float) scrollable;
        float viewport = (float) size;
        // This field stores content minus viewport, the maximum scroll. With content 300 and
        // viewport 100 it holds 200.
        this.viewportSize.setValue(extent - viewport);
        float div_top = rect0.left;
        float div_bottom = rect0.top;
        // An unchanged rectangle skips the reveal step, so only the clamp below applies.
        if(div_top != this.visibleRect.left || div_bottom != this.visibleRect.top) {
            boolean isVertical = orientation0 == Orientation.Vertical;
            if (isVertical) {
                // Vertical scrolling uses the top and bottom edges, and horizontal scrolling uses
                // the left and right edges.
                div_top = div_bottom;
            }
            float const_visible_end = isVertical ? rect0.bottom : rect0.right;
            FloatState animatedDiv = this.offset;
            float offset = animatedDiv.getValue();
            float div_end = const_visible_end;
            float const_visible_top = div_top;
            float frame_bottom = offset + viewport;
            // Scroll just enough to bring the cursor rectangle into the visible frame
            float delta = div_end > frame_bottom || const_visible_top < offset && div_end - const_visible_top > viewport ? div_end - frame_bottom :
                    const_visible_top < offset && div_end - const_visible_top <= viewport ? const_visible_top - offset : 0.0f;
            animatedDiv.setValue(animatedDiv.getValue() + delta);
            this.visibleRect = rect0;
        }
        FloatState animatedDiv = this.offset;
        // The clamp always runs, so shrinking content pulls the offset back. With a range of 200,
        // an offset of 250 becomes 200.
        animatedDiv.setValue(RangeUtils.coerceIn(animatedDiv.getValue(), 0.0f, extent - viewport));
        ((IntStateImpl) this.extent).setValue(size);
    }
}
