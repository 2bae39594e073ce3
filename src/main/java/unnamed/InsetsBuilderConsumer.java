/*
 * Builds a WindowInsetsWrapper on top of the platform WindowInsets.Builder. Each setter converts
 * an InsetsValue to platform insets and writes it into the builder through InsetsBuilderCompat.
 * build then calls applyInsetTypes, wraps the built insets, and copies the base class's overridden
 * inset types and bounding rects into the wrapper's impl, so setter calls must come before build.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderConsumer extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderConsumer() {
        this.builder = InsetsBuilderCompat.newBuilder();
    }

    public InsetsBuilderConsumer(final WindowInsetsWrapper wrapper) {
        super(wrapper);
        final WindowInsets insets = wrapper.toWindowInsets();
        // Starts from a copy of the given insets when the wrapper can produce platform insets,
        // otherwise from an empty builder.
        this.builder = (insets != null ? InsetsBuilderCompat.newBuilderFrom(insets) : InsetsBuilderCompat.newBuilder());
    }

    @Override
    public WindowInsetsWrapper build() {
        // Runs before builder.build() so inset types held by the base class reach the builder.
        this.applyInsetTypes();
        final WindowInsetsWrapper wrapper = WindowInsetsWrapper.wrap(null, this.builder.build());
        final InsetsValue[] insetTypes = this.insetTypes;
        final InsetsImpl impl = wrapper.impl;
        impl.setOverriddenInsets(insetTypes);
        // The root window insets on the new wrapper are reset to null.
        impl.setRootWindowInsets(null);
        impl.setBoundingRects(this.boundingRects);
        impl.setBoundingRectsIgnoringVisibility(this.boundingRectsIgnoringVisibility);
        return wrapper;
    }

    @Override
    public void setSystemWindowInsets(final InsetsValue insetsValue) {
        InsetsBuilderCompat.setSystemWindowInsets(this.builder, insetsValue.toPlatformInsets());
    }

    @Override
    public void setStableInsets(final InsetsValue insetsValue) {
        InsetsBuilderCompat.setStableInsets(this.builder, insetsValue.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(final InsetsValue insetsValue) {
        InsetsBuilderCompat.setSystemGestureInsets(this.builder, insetsValue.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(final InsetsValue insetsValue) {
        InsetsBuilderCompat.setMandatorySystemGestureInsets(this.builder, insetsValue.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(final InsetsValue insetsValue) {
        InsetsBuilderCompat.setTappableElementInsets(this.builder, insetsValue.toPlatformInsets());
    }
}
