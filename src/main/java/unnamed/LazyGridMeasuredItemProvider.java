/*
 * Measures one lazy-grid item at a time. It looks up the item's key and content type and measures
 * its placeables under the given constraints. The result is wrapped, together with the grid's
 * spacing, layout direction and placement animator, in a GridMeasuredItem. measureItem always
 * passes the stored crossAxisCount as the cross-axis size, so callers choose only the index, lane,
 * span and constraints.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class LazyGridMeasuredItemProvider extends MeasuredItemProvider {
    public final LazyItemMeasureScope layoutScope;
    public final androidx.compose.foundation.lazy.grid.b itemProvider;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;
    public final long childConstraints;
    public final GridItemsProvider itemsProvider;
    public final LazyItemMeasureScope measureScope;
    public final int crossAxisCount;
    
    public LazyGridMeasuredItemProvider(
            final GridItemsProvider itemsProvider, final LazyItemMeasureScope measureScope, final int crossAxisCount, final androidx.compose.foundation.lazy.grid.b itemProvider, final int mainAxisSpacing, final int crossAxisSpacing, final long childConstraints) {
        super((byte) 0);
        // layoutScope and measureScope receive the same argument: one is read for layout
        // direction, the other for measuring placeables.
        this.layoutScope = measureScope;
        this.itemProvider = itemProvider;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.childConstraints = childConstraints;
        this.itemsProvider = itemsProvider;
        this.measureScope = measureScope;
        this.crossAxisCount = crossAxisCount;
    }
    
    @Override
    public final MeasuredItem measureItem(final int index, final int lane, final int span, final long constraints) {
        return this.createMeasuredItem(index, constraints, lane, span, this.crossAxisCount);
    }
    
    public final GridMeasuredItem createMeasuredItem(final int index, final long constraints, final int lane, final int span, final int crossAxisSize) {
        final GridItemsProvider itemsProvider = this.itemsProvider;
        final Object key = itemsProvider.getKey(index);
        final Object contentType = itemsProvider.content.getContentType(index);
        final List placeables = this.measurePlaceables(this.measureScope, index, constraints);
        int value;
        // The size passed on is read from whichever dimension the constraints fix, width first.
        // For example, constraints with a fixed width of 300 give 300 whatever the height. If
        // neither width nor height is fixed, RequireChecks.fail is called.
        if (ConstraintsUtil.hasFixedWidth(constraints)) {
            value = ConstraintsUtil.getMaxWidth(constraints);
        }
        else {
            if (!ConstraintsUtil.hasFixedHeight(constraints)) {
                RequireChecks.fail("does not have fixed height");
            }
            value = ConstraintsUtil.getMaxHeight(constraints);
        }
        final LayoutDirection layoutDirection = this.layoutScope.density.getLayoutDirection();
        final androidx.compose.foundation.lazy.layout.d placementAnimator = this.itemProvider.l;
        final int crossAxisSpacing = this.crossAxisSpacing;
        final long childConstraints = this.childConstraints;
        final int mainAxisSpacing = this.mainAxisSpacing;
        // The item's constraints are stored alongside the provider-wide childConstraints, so both
        // reach GridMeasuredItem.
        return new GridMeasuredItem(index, key, value, crossAxisSize, layoutDirection, mainAxisSpacing, crossAxisSpacing, placeables, childConstraints, contentType, placementAnimator, constraints, lane, span);
    }
}
