/*
 * Holds a root ConstraintLayout, an ImageView and a MaterialToolbar passed in together, so callers
 * reach them without looking them up again.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding {
    /**
     * Root layout of the group; image and toolbar are stored as given alongside it.
     */
    public final ConstraintLayout root;
    public final ImageView image;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(ConstraintLayout root, ImageView image, MaterialToolbar toolbar) {
        this.root = root;
        this.image = image;
        this.toolbar = toolbar;
    }
}
