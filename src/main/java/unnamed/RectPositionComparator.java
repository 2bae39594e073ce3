/*
 * Orders positioned items by their bounding rectangles: top ascending, then left, then bottom
 * ascending, then right, with the left and right comparisons flipped when reverse is set. Bounds
 * are read into two Rect fields reused on every call, so one instance must not compare on two
 * threads at once.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    /**
     * When true, left and right edges sort descending; tops and bottoms are unaffected.
     */
    public final boolean reverse;
    public final Anchor anchor;
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();

    public RectPositionComparator(boolean reverse, Anchor anchor) {
        this.reverse = reverse;
        this.anchor = anchor;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Throws NullPointerException when anchor is null; anchor is otherwise not used here.
        anchor.getClass();

        ((PositionedItem) o1).getBounds(this.firstRect);
        ((PositionedItem) o2).getBounds(this.secondRect);

        int firstItemTop = this.firstRect.top;
        int secondItemTop = this.secondRect.top;
        if (firstItemTop < secondItemTop) {
            return -1;
        } else if (firstItemTop > secondItemTop) {
            return 1;
        } else {
            // Example: equal tops, lefts 10 and 20 give -1 normally but 1 with reverse, so the
            // item at left 20 comes first.
            int firstItemLeft = this.firstRect.left;
            int secondItemLeft = this.secondRect.left;
            if (firstItemLeft < secondItemLeft) {
                return this.reverse ? 1 : -1;
            } else if (firstItemLeft > secondItemLeft) {
                return this.reverse ? -1 : 1;
            } else {
                int firstItemBottom = this.firstRect.bottom;
                int secondItemBottom = this.secondRect.bottom;
                if (firstItemBottom < secondItemBottom) {
                    return -1;
                } else if (firstItemBottom > secondItemBottom) {
                    return 1;
                } else {
                    // The result is 0 only when all four edges match.
                    int firstItemRight = this.firstRect.right;
                    int secondItemRight = this.secondRect.right;
                    if (firstItemRight < secondItemRight) {
                        return this.reverse ? 1 : -1;
                    } else if (firstItemRight > secondItemRight) {
                        return this.reverse ? -1 : 1;
                    } else {
                        return 0;
                    }
                }
            }
        }
    }
}
