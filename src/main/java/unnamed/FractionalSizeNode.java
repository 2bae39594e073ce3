/*
 * Layout modifier node that fixes its child's size to a fraction of the incoming maximum on the
 * axes its orientation selects. The layout then takes the size the child measures.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class FractionalSizeNode extends ModifierNodeBase implements androidx.compose.ui.node.a, NodeBehavior {
    public Direction orientation;
    public float sizeFraction;

    @Override
    public final Object modifyParentData(ScreenDensity density, Object parentData) {
        NodeParentData data;
        if (parentData instanceof NodeParentData) {
            data = (NodeParentData) parentData;
        } else {
            data = null;
        }
        // Foreign non-null parent data is returned unchanged; only a missing one gets a fresh
        // NodeParentData.
        if (data == null) {
            if (parentData != null) {
                return parentData;
            }
            data = new NodeParentData();
        }
        if (this.orientation != Direction.Horizontal) {
            Direction direction = Direction.Both;
        }
        Direction direction = Direction.Vertical;
        return data;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // Width is left alone for Vertical orientation or an unbounded max width. Otherwise
        // maxWidth 400 at fraction 0.5 gives 200; with minWidth 250 it is raised to 250, and it is
        // never allowed above 400. Min and max then both take that value.
        if (ConstraintBits.hasBoundedWidth(constraints) && this.orientation != Direction.Vertical) {
            int it = Math.round((float) ConstraintBits.maxWidth(constraints) * this.sizeFraction);
            int min = ConstraintBits.minWidth(constraints);
            int max = ConstraintBits.maxWidth(constraints);
            int minMax = it >= min ? it : min;
            minWidth = minMax <= max ? minMax : max;
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintBits.minWidth(constraints);
            maxWidth = ConstraintBits.maxWidth(constraints);
        }

        int minHeight;
        int maxHeight;
        // Height is left alone for Horizontal orientation, so any other orientation applies the
        // fraction to both bounded axes.
        if (ConstraintBits.hasBoundedHeight(constraints) && this.orientation != Direction.Horizontal) {
            int it = Math.round((float) ConstraintBits.maxHeight(constraints) * this.sizeFraction);
            int min = ConstraintBits.minHeight(constraints);
            int max = ConstraintBits.maxHeight(constraints);
            int minMax = it >= min ? it : min;
            minHeight = minMax <= max ? minMax : max;
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintBits.minHeight(constraints);
            maxHeight = ConstraintBits.maxHeight(constraints);
        }

        long targetConstraints = ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight);
        PlaceableItem placeable = measurable.measure(targetConstraints);

        // The layout takes the child's measured size, not the values computed above.
        return MeasuringScope.layout(scope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 9));
    }
}
