/*
 * Column layout policy: the vertical arrangement spaces children along the main (height) axis and
 * the horizontal alignment places them across it. Intrinsic widths run in two passes. Zero-weight
 * children first use up the given height and report widths. Weighted children then share whatever
 * height is left in proportion to their weight. Intrinsic heights add fixed heights, scaled
 * weighted heights and the gaps between children. Measuring and placing are handed to shared
 * row/column helpers, which call back into this policy for main/cross sizes, constraints and
 * positions.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, IntrinsicMeasurePolicy {
    public final VerticalArrangement arrangement;
    public final HorizontalAlignment alignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.arrangement = verticalArrangement;
        this.alignment = horizontalAlignment;
    }

    @Override
    public final int minIntrinsicWidth(Density density, List measurables, int height) {
        // The spacing between children is rounded to whole pixels for this density before any sums
        // are made.
        int spacing = density.roundToPx(this.arrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int space = 0;
        // Starts the used height at the total gap height, (n-1) × spacing, capped at the available
        // height, e.g. 3 children, spacing 10 and height 15 start at 15.
        int min = Math.min((measurables.size() - 1) * spacing, height);
        int size = measurables.size();
        int maxWidth = 0;
        float totalWeight = 0.0f;
        // First pass: each zero-weight child is capped to the height still free and its width is
        // checked at that height. Weighted children only add to the weight total here. Children
        // with negative weight are skipped in both passes.
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = AlignmentHelper.weight(AlignmentHelper.parentData(child));
            if (weight == 0.0f) {
                // Integer.MAX_VALUE means the height is unbounded, so the remaining space stays
                // unbounded instead of being reduced.
                if (height != Integer.MAX_VALUE) {
                    space = height - min;
                } else {
                    space = Integer.MAX_VALUE;
                }
                int childHeight = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), space);
                min += childHeight;
                maxWidth = Math.max(maxWidth, child.minIntrinsicWidth(childHeight));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        if (totalWeight == 0.0f) {
            space = 0;
        } else if (height != Integer.MAX_VALUE) {
            // Height left per unit of weight. For example, height 100, spacing 10, one fixed child
            // 30 high and one child of weight 1: min grows 10 → 40, so 60 per unit is left.
            space = Math.round(Math.max(height - min, 0) / totalWeight);
        } else {
            space = Integer.MAX_VALUE;
        }
        int size2 = measurables.size();
        for (int index = 0; index < size2; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = AlignmentHelper.weight(AlignmentHelper.parentData(child));
            if (weight > 0.0f) {
                // Each weighted child is asked for its width at its share of the height
                // (round(space × weight), 60 in the example above), or at an unbounded height when
                // space is unbounded.
                maxWidth = Math.max(maxWidth, child.minIntrinsicWidth(space != Integer.MAX_VALUE ? Math.round(space * weight) : Integer.MAX_VALUE));
            }
        }
        return maxWidth;
    }

    @Override
    public final MeasureResult measure(ResolvableFunction measureScope, List measurables, long constraints) {
        // Passes the constraints with the main axis (height) first, then width, then the pixel
        // spacing, a fresh Placeable array with one slot per child, and the child range 0 to size.
        return ViewAlphaHelper.measureRowColumn(this, Constraints.minHeight(constraints), Constraints.minWidth(constraints), Constraints.maxHeight(constraints), Constraints.maxWidth(constraints), measureScope.roundToPx(this.arrangement.getSpacing()), measureScope, measurables, new Placeable[measurables.size()], 0, measurables.size(), null, 0);
    }

    @Override
    public final int maxIntrinsicWidth(Density density, List measurables, int height) {
        // Same two passes as minIntrinsicWidth, except that children are asked for their maximum
        // intrinsic width at each height.
        int spacing = density.roundToPx(this.arrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int space = 0;
        int min = Math.min((measurables.size() - 1) * spacing, height);
        int size = measurables.size();
        int maxWidth = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = AlignmentHelper.weight(AlignmentHelper.parentData(child));
            if (weight == 0.0f) {
                if (height != Integer.MAX_VALUE) {
                    space = height - min;
                } else {
                    space = Integer.MAX_VALUE;
                }
                int childHeight = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), space);
                min += childHeight;
                maxWidth = Math.max(maxWidth, child.maxIntrinsicWidth(childHeight));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        if (totalWeight == 0.0f) {
            space = 0;
        } else if (height != Integer.MAX_VALUE) {
            space = Math.round(Math.max(height - min, 0) / totalWeight);
        } else {
            space = Integer.MAX_VALUE;
        }
        int size2 = measurables.size();
        for (int index = 0; index < size2; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = AlignmentHelper.weight(AlignmentHelper.parentData(child));
            if (weight > 0.0f) {
                maxWidth = Math.max(maxWidth, child.maxIntrinsicWidth(space != Integer.MAX_VALUE ? Math.round(space * weight) : Integer.MAX_VALUE));
            }
        }
        return maxWidth;
    }

    @Override
    public final int maxIntrinsicHeight(Density density, List measurables, int width) {
        int spacing = density.roundToPx(this.arrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = AlignmentHelper.weight(AlignmentHelper.parentData(child));
            // Each child's height is taken at the given width. Zero-weight heights add up
            // directly, and each weighted child gives a height per unit of weight.
            int childHeight = child.maxIntrinsicHeight(width);
            if (weight == 0.0f) {
                fixedSize += childHeight;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childHeight / weight));
            }
        }
        // The largest per-unit height is scaled by the total weight. For example, spacing 8, a
        // fixed child 40 high, a weight-1 child 30 high and a weight-2 child 50 high give per-unit
        // max(30, 25) = 30, so 30 × 3 = 90 + 40 + 2 × 8 = 146.
        return (measurables.size() - 1) * spacing + (Math.round(maxWeightedSize * totalWeight) + fixedSize);
    }

    @Override
    public final int minIntrinsicHeight(Density density, List measurables, int width) {
        // Mirrors maxIntrinsicHeight, but with each child's minimum intrinsic height at the given
        // width.
        int spacing = density.roundToPx(this.arrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = AlignmentHelper.weight(AlignmentHelper.parentData(child));
            int childHeight = child.minIntrinsicHeight(width);
            if (weight == 0.0f) {
                fixedSize += childHeight;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childHeight / weight));
            }
        }
        return (measurables.size() - 1) * spacing + (Math.round(maxWeightedSize * totalWeight) + fixedSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
        // Two policies are equal when their arrangements are equal and their alignments match.
        // hashCode uses the same two fields, so the two methods agree.
        return this.arrangement.equals(columnMeasurePolicy.arrangement) && AppUtils.objectsEqual(this.alignment, columnMeasurePolicy.alignment);
    }

    @Override
    public final void populateMainAxisPositions(int totalSize, int[] sizes, int[] outPositions, ResolvableFunction density) {
        // The arrangement fills outPositions with the main-axis (vertical) offset of each child
        // for the given total size.
        this.arrangement.arrange(density, totalSize, sizes, outPositions);
    }

    @Override
    public final MeasureResult placeHelper(Placeable[] placeables, ResolvableFunction measureScope, int[] size, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] outPositions, int lineIndex, int startIndex, int endIndex) {
        // Passes the cross size before the main size to layout, so width comes first and height
        // second, and ColumnPlacement places the children.
        return ResolvableFunction.layout(measureScope, crossAxisLayoutSize, mainAxisLayoutSize, new ColumnPlacement(placeables, this, crossAxisLayoutSize, measureScope, size));
    }

    @Override
    public final int crossAxisSize(Placeable placeable) {
        // The cross axis of a column is horizontal, so this reports width. mainAxisSize reports
        // height.
        return placeable.width;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() + (this.arrangement.hashCode() * 31);
    }

    @Override
    public final int mainAxisSize(Placeable placeable) {
        return placeable.height;
    }

    @Override
    public final long createConstraints(int minSize, boolean fixed, int maxSize, int crossSize) {
        // The cross size and 0 go in the first pair and the main-axis min/max in the second; the
        // fixed flag picks which helper builds the constraints.
        if (!fixed) {
            return LayoutArrangements.createConstraints(0, crossSize, minSize, maxSize);
        }
        return NavControllers.fitConstraints(0, crossSize, minSize, maxSize);
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.arrangement + ", horizontalAlignment=" + this.alignment + ')';
    }
}
