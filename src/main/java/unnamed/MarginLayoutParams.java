/*
 * Layout params that carry, for each child, a holder object, its decoration insets and two flags.
 * mInsetsDirty starts true and mPendingInvalidate starts false. All five constructors only forward
 * to the platform's MarginLayoutParams, so none of them copies the holder, the insets or the
 * flags.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public androidx.recyclerview.widget.j mViewHolder;
    public final Rect mDecorInsets = new Rect();
    public boolean mInsetsDirty = true;
    public boolean mPendingInvalidate = false;

    public MarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarginLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public MarginLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public MarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public MarginLayoutParams(MarginLayoutParams marginLayoutParams) {
        // The cast selects the ViewGroup.LayoutParams super constructor, which takes only width
        // and height, so the source's margins are not copied.
        super((ViewGroup.LayoutParams) marginLayoutParams);
    }
}
