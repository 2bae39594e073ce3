/*
 * Holds a shared default ScrollableStateHolder built once at class load and the platform scroll
 * friction. It also has a composable helper that caches a FlingDecay between compositions and
 * rebuilds it when the density changes.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ScrollDefaults {
    public static final ScrollableStateHolder DefaultState;

    static {
        ScrollFlingConfig flingConfig = new ScrollFlingConfig((byte) 0);
        EmptyList list = EmptyList.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        StateHolder stateHolder = AppUtils.unitSize();
        RegistryEntry firstEntry = new RegistryEntry((byte) 24);
        RegistryEntry secondEntry = new RegistryEntry((byte) 25);
        // Built with a scope on an empty coroutine context, vertical orientation, an empty list,
        // and mostly zero, false or null arguments.
        DefaultState = new ScrollableStateHolder(null, 0, false, 0.0f, flingConfig, 0.0f, false, ScopeFactory.createCoroutineScope(EmptyCoroutineContext.INSTANCE), stateHolder, 0, firstEntry, secondEntry, 0, null, null, list, 0, 0, 0, orientation, 0, 0);
    }

    /**
     * Read from ViewConfiguration once, when the class first loads.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingDecay rememberScrollState(ComposeContext composer) {
        ThemeKey key = LocalValues.density;
        ComposeContextImpl typed = (ComposeContextImpl) composer;
        // The density is read from the composition local, so this helper must run inside a
        // composition.
        ShapeDensity density = (ShapeDensity) typed.readLocal(key);
        boolean changed = typed.hasChanged(density.getDensity());
        Object value = typed.getRememberedValue();
        // A new FlingDecay is made only when the density differs from the value recorded last time
        // or nothing has been remembered yet. Otherwise the cached one is returned.
        if (changed || value == ComposeSentinel.empty) {
            FlingSpline scrollState = new FlingSpline(density);
            value = new FlingDecay(scrollState);
            typed.setRememberedValue(value);
        }
        return (FlingDecay) value;
    }
}
