/*
 * Lazy-list layout node that measures its child and places it at the child's own size. It also
 * answers whether more list items lie beyond a visible interval in a given direction. The
 * direction codes fall into three groups: 5 and 6 count only on vertical lists, 3 and 4 only on
 * horizontal ones, and 1 and 2 on either. Any other code fails. isForwardDirection decides whether
 * a code moves toward the list's end, reading the layout direction for 3 and 4, and
 * hasBeyondBoundsItems compares the interval with measureState's item count.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyListBeyondBoundsLayout extends ListNode implements androidx.compose.ui.node.a {
    public static final AlwaysDisabledFlag NoBeyondBoundsInfo;
    public ItemCountProvider measureState;
    public DensityHolder density;
    public Orientation orientation;

    @Override
    public final MeasureOutcome f(final ResolvableFunction scope, final MeasurableNode measurable, final long constraints) {
        final Placeable placeable = measurable.measure(constraints);
        return ResolvableFunction.layout(scope, placeable.width, placeable.height, new PlacementLambda(placeable, (byte)12));
    }

    public final boolean hasBeyondBoundsItems(final BeyondBoundsInterval interval, final int direction) {
        // A code used on the wrong axis returns false instead of failing: 5 or 6 on a horizontal
        // list, and 3 or 4 on a vertical list.
        if (direction == 5 || direction == 6) {
            if (this.orientation == Orientation.Horizontal) {
                return false;
            }
        }
        else if (direction == 3 || direction == 4) {
            if (this.orientation == Orientation.Vertical) {
                return false;
            }
        }
        else if (direction != 1 && direction != 2) {
            Checks.fail("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        boolean hasMore;
        // Moving forward, more items exist while end is before the last index: 10 items with end 8
        // gives true, and end 9 gives false. Moving backward, the answer is true whenever start is
        // above 0.
        if (this.isForwardDirection(direction)) {
            hasMore = interval.end < this.measureState.getItemCount() - 1;
        }
        else {
            hasMore = interval.start > 0;
        }
        return hasMore;
    }

    public final boolean isForwardDirection(final int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        LayoutDirection layoutDirection;
        // Codes 3 and 4 depend on layout direction: 3 counts as forward only in right-to-left
        // layouts, and 4 only in left-to-right layouts.
        if (direction == 3) {
            layoutDirection = AnimationSpecs.requireLayoutNode(this).layoutDirection;
            switch (layoutDirection) {
                default: {
                    ModeDispatcher.throwNoWhenBranch();
                    break;
                }
                case Ltr: {
                    return false;
                }
                case Rtl: {
                    return true;
                }
            }
        }
        else if (direction == 4) {
            layoutDirection = AnimationSpecs.requireLayoutNode(this).layoutDirection;
            switch (layoutDirection) {
                default: {
                    ModeDispatcher.throwNoWhenBranch();
                    break;
                }
                case Ltr: {
                    return true;
                }
                case Rtl: {
                    return false;
                }
            }
        }
        else {
            Checks.fail("Lazy list does not support beyond bounds layout for the specified direction");
        }
        // Reached only after a failing check or an unmatched layout direction.
        return false;
    }

    static {
        NoBeyondBoundsInfo = new AlwaysDisabledFlag();
    }
}
