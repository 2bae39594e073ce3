/*
 * Layout modifier that lets its child grow without bound along one axis, clips the reported size
 * to the constraints and records the overflow as the scroll range. isVertical picks the axis for
 * measuring, for the intrinsic queries and for the semantics range. Each measure pass writes the
 * maximum value, the viewport size and the content size into the shared ScrollExtentState, and the
 * placement lambda receives the same range.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class SizedLayoutModifierNode extends ModifierNode implements androidx.compose.ui.node.a, SemanticsNodeProvider {
    public ScrollExtentState state;
    public boolean isVertical;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsSetters.prepare(receiver);
        // The two providers differ only by kind, 0 and 1, and both read from this node.
        AxisRange range = new AxisRange(new ScrollValueProvider(this, (byte) 0), new ScrollValueProvider(this, (byte) 1));
        if (isVertical) {
            SemanticsKey verticalKey = SemanticsKeys.verticalScrollAxisRange;
            KPropertyRef kPropertyRef = SemanticsSetters.$$delegatedProperties[14];
            verticalKey.getClass();
            receiver.set(verticalKey, range);
        } else {
            SemanticsKey horizontalKey = SemanticsKeys.horizontalScrollAxisRange;
            KPropertyRef kPropertyRef2 = SemanticsSetters.$$delegatedProperties[13];
            horizontalKey.getClass();
            receiver.set(horizontalKey, range);
        }
    }

    @Override
    public final int c(MeasureScope scope, MeasurableItem measurable, int i) {
        // When vertical, the child's height is unbounded, so the width query receives
        // Integer.MAX_VALUE instead of the given height.
        return measurable.minIntrinsicWidth(this.isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final MeasureResult f(ResolvableFunction measureScope, MeasurableItem measurable, long constraints) {
        ScrollConstraintChecks.check(constraints, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeightConstraint = this.isVertical ? Integer.MAX_VALUE : ConstraintsUtils.getMaxHeight(constraints);
        // The child is measured with the scroll axis unbounded and the cross axis capped at the
        // incoming maximum.
        Placeable placeable = measurable.measure(ConstraintsUtils.copy(0, constraints, this.isVertical ? ConstraintsUtils.getMaxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeightConstraint, 5));
        int width = placeable.width;
        int maxWidth = ConstraintsUtils.getMaxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintsUtils.getMaxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The scroll range is the child's overflow along the active axis; for example, vertical
        // with a child height of 1500 and a maximum of 1000 gives height 1000 and range 500, with
        // viewport 1000 and content 1500.
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if (!this.isVertical) {
            scrollRange = horizontalRange;
        }
        this.state.setMaxValue(scrollRange);
        int viewportSize = this.isVertical ? height : width;
        ((IntState) this.state.viewportSizeState).setIntValue(viewportSize);
        int contentSize = this.isVertical ? placeable.height : placeable.width;
        ((IntState) this.state.contentSizeState).setIntValue(contentSize);
        ((FlagState) this.state.scrollingState).setValue(Boolean.FALSE);
        return ResolvableFunction.layout(measureScope, width, height, new PlacementLambda(this, scrollRange, placeable, (byte) 3));
    }

    @Override
    public final int h(MeasureScope scope, MeasurableItem measurable, int i) {
        // Mirrors the width queries: when horizontal, the height query receives Integer.MAX_VALUE
        // for the width.
        return measurable.minIntrinsicHeight(!this.isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int i(MeasureScope scope, MeasurableItem measurable, int i) {
        return measurable.maxIntrinsicHeight(!this.isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int l(MeasureScope scope, MeasurableItem measurable, int i) {
        return measurable.maxIntrinsicWidth(this.isVertical ? Integer.MAX_VALUE : i);
    }
}
