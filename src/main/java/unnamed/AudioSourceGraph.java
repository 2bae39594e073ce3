/*
 * Builds the cover screen's view tree in code: a horizontal row holding the cover pager and a
 * fragment container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.component.views.AlbumCoverViewPager;

/**
 * The cover pager's views, built in code: the pager of covers and, beside it, the side panel's
 * container, which stays hidden while the panel is one column.
 */
public final class AudioSourceGraph {
    public final LinearLayout root;
    public final AlbumCoverViewPager pager;
    public final FragmentContainerView container;

    public AudioSourceGraph(Context context) {
        // A new LinearLayout is horizontal, so the two children sit side by side.
        root = new LinearLayout(context);
        pager = new AlbumCoverViewPager(context);
        // The pages' fragments are added to the pager by its id.
        pager.setId(R.id.cover_pager);
        // Each child has zero width and weight 1: the pager fills the row while the container is
        // gone, and each takes half once the container shows.
        root.addView(pager, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        container = new FragmentContainerView(context);
        container.setVisibility(View.GONE);
        root.addView(container, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }
}
