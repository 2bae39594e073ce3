/*
 * Declares one method that returns a label for a view at a given index.
 */
package unnamed;

import android.view.View;

public interface ViewLabelProvider  {
    String getItemLabel(View view, int index);
}
