/*
 * Holds a view with layout, offset and pending positions, each stored as left and top integers
 * that start at zero.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetLeft;
    public int offsetTop;
    public int pendingLeft;
    public int pendingTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
