/*
 * Layout params that add a mutable anchorInfo field to BaseLayoutParams. Each constructor only
 * forwards its argument to the matching super constructor, so anchorInfo stays null until a caller
 * assigns it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public AnchorInfo anchorInfo;


    public ExtendedLayoutParams(final int width, final int height) {
        super(width, height);
    }


    public ExtendedLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public ExtendedLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

}
