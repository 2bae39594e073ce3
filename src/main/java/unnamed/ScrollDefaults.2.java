package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    /**
     * Reuses the remembered FlingDecay until the density changes, because the FlingSpline inside
     * it is built from that density.
     */
    public static final FlingDecay rememberScrollState(ComposeContext composer) {
        ThemeKey key = LocalValues.density;
        ComposeContextImpl typed = (ComposeContextImpl) composer;
        ShapeDensity density = (ShapeDensity) typed.readLocal(key);
        boolean changed = typed.hasChanged(density.getDensity());
        Object value = typed.getRememberedValue();
        if (changed || value == ComposeSentinel.empty) {
            FlingSpline scrollState = new FlingSpline(density);
            value = new FlingDecay(scrollState);
            typed.setRememberedValue(value);
        }
        return (FlingDecay) value;
    }
}
