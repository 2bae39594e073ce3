/*
 * Positions a content view under a header: onMeasureChild sizes a match- or wrap-height child to
 * the available height plus the header's total scroll range. layoutChild places it below the
 * header bottom within padding, margins, horizontal insets and gravity, then lifts it by
 * getAppBarScrollOffset. layoutChild keeps the gap between the placed top and the header bottom in
 * verticalOffset, or 0 when no header is found. childRect and outRect are scratch rectangles
 * reused on every layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar$ScrollingViewBehavior;

public abstract class ContentScrollingBehavior extends OffsetBehavior {
    public int maxOffset;
    public final Rect childRect = new Rect();
    public final Rect outRect = new Rect();
    public int verticalOffset = 0;

    public ContentScrollingBehavior() {}

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The header is whatever d returns for k(child); when it is null, layout is handed to
        // parent.q and verticalOffset is reset to 0.
        View header = AppBarLayout.ScrollingViewBehavior.d(parent.k(child));
        if (header != null) {
            CoordinatorParams layoutParams = (CoordinatorParams) child.getLayoutParams();
            Rect rect = this.childRect;
            // The area runs from the header bottom down to parent height plus header bottom, inset
            // by padding and margins, so the child may extend past the parent; e.g. header bottom
            // 200, height 1000, no padding or margins gives top 200 and bottom 1200.
            rect.set(parent.getPaddingLeft() + layoutParams.leftMargin, header.getBottom() + layoutParams.topMargin, (parent.getWidth() - parent.getPaddingRight()) - layoutParams.rightMargin, ((parent.getHeight() + header.getBottom()) - parent.getPaddingBottom()) - layoutParams.bottomMargin);
            InsetsSnapshot lastWindowInsets = parent.getLastWindowInsets();
            // Only left and right system insets are applied, and only when the parent fits system
            // windows but the child does not.
            if (lastWindowInsets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                rect.left = lastWindowInsets.getSystemWindowInsetLeft() + rect.left;
                rect.right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            int gravity = layoutParams.gravity;
            if (gravity == 0) {
                // 8388659 equals Gravity.TOP | Gravity.START (48 | 8388611), used when the layout
                // params leave gravity unset.
                gravity = 8388659;
            }
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            Rect rect2 = this.outRect;
            Gravity.apply(gravity, measuredWidth, measuredHeight, rect, rect2, layoutDirection);
            int appBarScrollOffset = getAppBarScrollOffset(header);
            // Shifting top and bottom by the same amount moves the child up without resizing it.
            child.layout(rect2.left, rect2.top - appBarScrollOffset, rect2.right, rect2.bottom - appBarScrollOffset);
            // With top gravity this gap is just the top margin, since the area starts at header
            // bottom plus topMargin.
            this.verticalOffset = rect2.top - header.getBottom();
            return;
        }
        parent.q(child, layoutDirection);
        this.verticalOffset = 0;
    }

    /**
     * Maps the header's scroll state into 0..maxOffset; maxOffset 0 or a header that is not an
     * AppBarLayout gives 0.
     */
    public final int getAppBarScrollOffset(View view) {
        if (this.maxOffset == 0) {
            return 0;
        }
        float totalScroll = 0.0f;
        if (view instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) view;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
            LayoutBehavior behavior = ((CoordinatorParams) appBarLayout.getLayoutParams()).behavior;
            int offset = behavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) behavior).c() : 0;
            // With no down pre-scroll range, or while range plus c() still exceeds it, the
            // fraction is c()/(range − preScroll) + 1; e.g. range 300, preScroll 100, c() −100
            // gives −100/200 + 1 = 0.5, so maxOffset 40 yields 20. Otherwise, or when the
            // difference is 0, it stays 0.
            if (downNestedPreScrollRange == 0 || totalScrollRange + offset > downNestedPreScrollRange) {
                int i = totalScrollRange - downNestedPreScrollRange;
                if (i != 0) {
                    totalScroll = ((float) offset / i) + 1.0f;
                }
            }
        }
        int maxOffset = this.maxOffset;
        // The scaled value is truncated to int and passed to MathHelper.clamp with bounds 0 and
        // maxOffset.
        return MathHelper.clamp((int) (totalScroll * maxOffset), 0, maxOffset);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled; a fixed height or a
        // missing header returns false so the default measurement applies.
        int i = child.getLayoutParams().height;
        if (i != -1 && i != -2) {
            return false;
        }
        AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.d(parent.k(child));
        if (appBarLayout == null) {
            return false;
        }
        int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A spec size of 0 falls back to the parent's current height; otherwise, when the header
        // fits system windows, top and bottom insets are added back.
        if (size <= 0) {
            size = parent.getHeight();
        } else if (appBarLayout.getFitsSystemWindows()) {
            InsetsSnapshot lastWindowInsets = parent.getLastWindowInsets();
            if (lastWindowInsets != null) {
                size += lastWindowInsets.getSystemWindowInsetBottom() + lastWindowInsets.getSystemWindowInsetTop();
            }
        }
        // Offered height is the available size plus the header's scroll range; non-search
        // behaviors also subtract the header height, e.g. 1000 + 150 − 200 = 950, while the search
        // bar variant keeps 1150 and instead translates the child up by the header height.
        int totalScrollRange = appBarLayout.getTotalScrollRange() + size;
        int measuredHeight = appBarLayout.getMeasuredHeight();
        if (this instanceof SearchBar$ScrollingViewBehavior) {
            child.setTranslationY(-measuredHeight);
        } else {
            child.setTranslationY(0.0f);
            totalScrollRange -= measuredHeight;
        }
        // 1073741824 is MeasureSpec.EXACTLY for MATCH_PARENT and Integer.MIN_VALUE is AT_MOST for
        // WRAP_CONTENT.
        parent.r(parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(totalScrollRange, i == -1 ? 1073741824 : Integer.MIN_VALUE), child);
        return true;
    }

    /**
     * The int argument is ignored; the superclass always receives 0.
     */
    public ContentScrollingBehavior(int i) {
        super(0);
    }
}
