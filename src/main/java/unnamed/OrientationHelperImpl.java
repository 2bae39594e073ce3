/*
 * Adapts view measuring and offset animation to one of three orientations chosen by a byte.
 * Orientation 0 is vertical: it uses measured height plus bottom margin and animates translationY.
 * Orientation 1 uses width plus left margin and a negated translationX. Any other value uses width
 * plus right margin and a positive translationX.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class OrientationHelperImpl extends AlignmentHelper {
    public final byte orientation;

    public OrientationHelperImpl(byte b) {
        // The superclass always receives 1 here, whatever this instance's orientation.
        super((byte) 1);
        this.orientation = b;
    }

    @Override
    public final int getDecoratedMeasurement(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.orientation) {
            case 0:
                // Only the margin on one side is added. Example: height 100 with bottomMargin 8
                // gives 108.
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
            default:
                return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getDirection() {
        switch (this.orientation) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator animateOffset(View view, int i) {
        switch (this.orientation) {
            case 0:
                return view.animate().translationY((float) i);
            case 1:
                // The offset is negated for this orientation: i = 40 animates translationX to -40.
                return view.animate().translationX((float) (-i));
            default:
                return view.animate().translationX((float) i);
        }
    }
}
