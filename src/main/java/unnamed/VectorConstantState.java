/*
 * Wraps a platform Drawable.ConstantState: theme and configuration queries are forwarded to it,
 * and each newDrawable overload creates a fresh CompatVectorDrawable whose delegateDrawable is the
 * delegate's new drawable, so the wrapper and the platform drawable are always produced as a pair.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        // The cast throws ClassCastException if the delegate produces anything other than a
        // VectorDrawable.
        drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        // The Resources argument goes to the delegate, so the inner drawable is built against it.
        drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        // Resources and theme both reach the delegate, so the inner drawable is themed, not the
        // wrapper.
        drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return drawable;
    }
}
