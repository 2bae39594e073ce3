/*
 * Measures children and sizes the layout from them, handing layout one of two PlacementBlock
 * instances, one per pass. Children whose ContentChildData marks them as target are measured
 * first. In a lookahead pass the layout takes the size of the last such child. In a main pass it
 * takes the largest width and height among children not marked excluded, and publishes that size
 * to the scope's targetSize. Each pass stores its placeables and size in its own fields. Every
 * intrinsic query returns the largest child value, or 0 with no children.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

public final class RowMeasurePolicy implements LayoutMeasurePolicy {
    /**
     * Set only by lookahead passes, together with horizontalWidth and horizontalHeight;
     * horizontalLayout is the block passed to layout for that pass.
     */
    public Placeable[] horizontalPlaceables;
    /**
     * Set only by main passes, together with verticalWidth and verticalHeight; verticalLayout is
     * the block passed to layout for that pass.
     */
    public Placeable[] verticalPlaceables;
    public int horizontalWidth;
    public int verticalWidth;
    public int horizontalHeight;
    public int verticalHeight;
    public final ContentScope scope;
    public final PlacementBlock horizontalLayout;
    public final PlacementBlock verticalLayout;

    /**
     * Both blocks are built around this policy: kind 0 is used for lookahead passes and kind 1 for
     * main passes.
     */
    public RowMeasurePolicy(ContentScope contentScope) {
        this.scope = contentScope;
        this.horizontalLayout = new PlacementBlock(this, (byte) 0);
        this.verticalLayout = new PlacementBlock(this, (byte) 1);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int extent) {
        Integer integer;
        if (list.isEmpty()) {
            integer = null;
        } else {
            integer = ((MeasurableChild) list.get(0)).minIntrinsicWidth(extent);
            int last = list.size() - 1;
            for (int i = 1; i <= last; i++) {
                Integer candidate = ((MeasurableChild) list.get(i)).minIntrinsicWidth(extent);
                if (candidate.compareTo(integer) > 0) {
                    integer = candidate;
                }
            }
        }
        if (integer != null) {
            return integer;
        }
        return 0;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, List list, long constraints) {
        int count = list.size();
        Placeable[] placeables = new Placeable[count];
        int size = list.size();
        long lookaheadSize = 0L;
        for (int i = 0; i < size; i++) {
            MeasurableChild child = (MeasurableChild) list.get(i);
            Object parentData = child.getParentData();
            ContentChildData childData = parentData instanceof ContentChildData ? (ContentChildData) parentData : null;
            // Target children are measured first, and each packs its size as width in the high 32
            // bits and height in the low 32. With several targets the last one wins; with none the
            // lookahead size stays 0 by 0.
            if (childData != null && (Boolean) ((FlagState) childData.isTarget).getValue()) {
                Placeable placeable = child.measure(constraints);
                lookaheadSize = (placeable.height & 0xffffffffL) | ((long) placeable.width << 32);
                placeables[i] = placeable;
            }
        }
        int size2 = list.size();
        // Children not measured above are measured now with the same constraints, so each child is
        // measured once per pass.
        for (int i = 0; i < size2; i++) {
            MeasurableChild child = (MeasurableChild) list.get(i);
            if (placeables[i] == null) {
                placeables[i] = child.measure(constraints);
            }
        }
        Pair pair;
        // Lookahead unpacks the target size: a packed value of 200 << 32 | 50 gives width 200 and
        // height 50.
        if (context.isLookingAhead()) {
            pair = new Pair<>((int) (lookaheadSize >> 32), (int) (lookaheadSize & 0xffffffffL));
        } else {
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < count; i++) {
                Placeable placeable = placeables[i];
                if (placeable != null) {
                    Object parentData = ((MeasurableChild) list.get(i)).getParentData();
                    ContentChildData childData = parentData instanceof ContentChildData ? (ContentChildData) parentData : null;
                    // Children without ContentChildData count toward the size; only those flagged
                    // excluded are skipped. The two maxima are taken separately, so children of
                    // 100x20 and 60x80 give 100x80, and no counted child gives 0x0.
                    if (childData == null || !(Boolean) ((FlagState) childData.isExcluded).getValue()) {
                        int width = placeable.width;
                        if (width > maxWidth) {
                            maxWidth = width;
                        }
                        int height = placeable.height;
                        if (height > maxHeight) {
                            maxHeight = height;
                        }
                    }
                }
            }
            pair = new Pair<>(maxWidth, maxHeight);
        }
        int width = ((Number) pair.getFirst()).intValue();
        int height = ((Number) pair.getSecond()).intValue();
        // Only the main pass publishes its size to targetSize, packed width-high and height-low
        // like the lookahead value.
        if (!context.isLookingAhead()) {
            StateFlowHolder stateFlowHolder = this.scope.targetSize;
            VelocityOffset velocityOffset = new VelocityOffset(((long) width << 32) | (height & 0xffffffffL));
            ((FlagState) stateFlowHolder).setValue(velocityOffset);
            this.verticalPlaceables = placeables;
            this.verticalWidth = width;
            this.verticalHeight = height;
            return MeasureContext.layout(context, width, height, this.verticalLayout);
        }
        this.horizontalPlaceables = placeables;
        this.horizontalWidth = width;
        this.horizontalHeight = height;
        return MeasureContext.layout(context, width, height, this.horizontalLayout);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int extent) {
        Integer integer;
        if (list.isEmpty()) {
            integer = null;
        } else {
            integer = ((MeasurableChild) list.get(0)).minIntrinsicHeight(extent);
            int last = list.size() - 1;
            for (int i = 1; i <= last; i++) {
                Integer candidate = ((MeasurableChild) list.get(i)).minIntrinsicHeight(extent);
                if (candidate.compareTo(integer) > 0) {
                    integer = candidate;
                }
            }
        }
        if (integer != null) {
            return integer;
        }
        return 0;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int extent) {
        Integer integer;
        if (list.isEmpty()) {
            integer = null;
        } else {
            integer = ((MeasurableChild) list.get(0)).maxIntrinsicWidth(extent);
            int last = list.size() - 1;
            for (int i = 1; i <= last; i++) {
                Integer candidate = ((MeasurableChild) list.get(i)).maxIntrinsicWidth(extent);
                if (candidate.compareTo(integer) > 0) {
                    integer = candidate;
                }
            }
        }
        if (integer != null) {
            return integer;
        }
        return 0;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int extent) {
        Integer integer;
        if (list.isEmpty()) {
            integer = null;
        } else {
            integer = ((MeasurableChild) list.get(0)).maxIntrinsicHeight(extent);
            int last = list.size() - 1;
            for (int i = 1; i <= last; i++) {
                Integer candidate = ((MeasurableChild) list.get(i)).maxIntrinsicHeight(extent);
                if (candidate.compareTo(integer) > 0) {
                    integer = candidate;
                }
            }
        }
        if (integer != null) {
            return integer;
        }
        return 0;
    }
}
