/*
 * A pre-draw hook that calls p(0) on the held CoordinatorLayout before each draw pass, and returns
 * true so that the pass goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	public final CoordinatorLayout layout;

	public CoordinatorPreDrawListener(CoordinatorLayout layout) {
		this.layout = layout;
	}

	@Override public final boolean onPreDraw() {
		layout.p(0);
		return true;
	}
}
