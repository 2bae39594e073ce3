/*
 * Shows the results of one image request in a SwappableDrawable, turning each LoadedImage into a
 * Drawable with WidgetRenderer.toDrawable. The static DrawableRequests.pending map, keyed by the
 * target drawable, and the shared loading flag decide whether a result is still applied.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DrawableLoadListener implements RequestCallbacks {

	// region - Fields -

	public final Resources resources;
	public final SwappableDrawable view;
	public final AtomicBoolean loading;
	// endregion

	// region - Constructors -

	public DrawableLoadListener(SwappableDrawable view, AtomicBoolean loading, Resources resources) {
		this.view = view;
		this.loading = loading;
		this.resources = resources;
	}
	// endregion

	@Override
	public final void onError(LoadedImage result2) {
		// onError and onSuccess both remove the pending entry, so after either one runs the other
		// finds no tag; onStart leaves the entry in place.
		if (DrawableRequests.pending.remove(view) == null) {
			return;
		}

		if (result2 == null) {
			return;
		}

		if (view.getCallback() == null) {
			return;
		}

		Drawable dr = WidgetRenderer.toDrawable(result2, resources);
		if (dr.getBounds().isEmpty()) {
			// Empty bounds are replaced by the intrinsic size, e.g. an intrinsic size of 48 by 32
			// gives Rect(0, 0, 48, 32).
			dr.setBounds(new Rect(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight()));
		}
		view.setDrawable(dr);
	}

	@Override
	public final void onStart(LoadedImage result) {
		if (result == null) {
			return;
		}

		if (view.getCallback() == null) {
			return;
		}

		Drawable dr = WidgetRenderer.toDrawable(result, resources);
		if (dr.getBounds().isEmpty()) {
			dr.setBounds(new Rect(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight()));
		}
		view.setDrawable(dr);
	}

	@Override
	public final void onSuccess(LoadedImage result) {
		Drawable dr = WidgetRenderer.toDrawable(result, resources);

		// a result that is no longer pending is applied only if none was applied before
		Object tag = DrawableRequests.pending.remove(view);
		if (tag == null && loading.get()) {
			return;
		}

		// Set before the callback check, so a success that is not shown still blocks later results
		// that have no pending entry.
		this.loading.set(true);

		if (view.getCallback() == null) {
			return;
		}

		if (dr.getBounds().isEmpty()) {
			dr.setBounds(new Rect(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight()));
		}

		view.setDrawable(dr);

		if (dr instanceof Animatable) {
			((Animatable) dr).start();
		}
	}
}
