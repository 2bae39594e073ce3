/*
 * Measures list items one index at a time. For each index it reads the key and content type from
 * the item provider and measures the item's placeables under the given child constraints. It then
 * wraps them, with the list's arrangement, alignment, padding and spacing, in a ListMeasuredItem.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasure extends MeasuredItemProvider {
    public final boolean reverse;
    public final ListItemProvider itemProvider;
    public final LazyMeasureScope measureScope;
    public final long constraints;
    public final int lastItemIndex;
    public final int itemSpacing;
    public final LazyMeasureScope itemScope;
    public final ItemArrangement arrangement;
    public final ItemAlignment alignment;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long mainAxisSpacing;
    public final androidx.compose.foundation.lazy.b state;

    /**
     * Builds the fixed constraints field. With reverse true, the width limit is the container's
     * maxWidth and the height limit is Integer.MAX_VALUE. With reverse false, the width is
     * unbounded and the height takes the container's maxHeight.
     */
    public LazyListMeasure(long containerConstraints, boolean reverse, ListItemProvider itemProvider, LazyMeasureScope measureScope, int lastItemIndex, int itemSpacing, ItemArrangement arrangement, ItemAlignment alignment, int beforeContentPadding, int afterContentPadding, long mainAxisSpacing, androidx.compose.foundation.lazy.b state) {
        super((byte) 0);
        this.reverse = reverse;
        this.measureScope = measureScope;
        this.lastItemIndex = lastItemIndex;
        this.itemSpacing = itemSpacing;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisSpacing = mainAxisSpacing;
        this.state = state;
        this.itemProvider = itemProvider;
        // The same scope object serves both for measuring placeables and for reading the layout
        // direction.
        this.itemScope = measureScope;
        // the main axis is left unbounded
        this.constraints = ConstraintsFactory.create(0, reverse ? ConstraintValues.maxWidth(containerConstraints) : Integer.MAX_VALUE, 0, reverse ? Integer.MAX_VALUE : ConstraintValues.maxHeight(containerConstraints), 5);
    }

    @Override
    public final MeasuredItem getAndMeasure(int index, int lane, int span, long childConstraints) {
        // Only the index and the constraints reach measureItem, so lane and span do not change the
        // result.
        return measureItem(index, childConstraints);
    }

    public final ListMeasuredItem measureItem(int index, long childConstraints) {
        Object key = this.itemProvider.getKey(index);
        Object contentType = this.itemProvider.content.getContentType(index);
        List placeables = measurePlaceables(this.itemScope, index, childConstraints);
        // The item at lastItemIndex - 1 gets no trailing spacing: with lastItemIndex 10, item 9
        // gets 0 and item 8 gets itemSpacing.
        return new ListMeasuredItem(index, placeables, this.reverse, this.arrangement, this.alignment, this.measureScope.subcompose.getLayoutDirection(), this.beforeContentPadding, this.afterContentPadding, index == this.lastItemIndex - 1 ? 0 : this.itemSpacing, this.mainAxisSpacing, key, contentType, this.state.o, childConstraints);
    }
}
