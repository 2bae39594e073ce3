/*
 * Holds one shared empty layout result and a helper that creates a list state, saves it and
 * restores it across composition. DefaultState is built once in the static block with an empty
 * item list, vertical orientation, zeroed sizes and offsets, and a scope over an empty coroutine
 * context.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class LazyListStates {
    public static final LazyLayoutResult DefaultState;

    static {
        MeasureLambda measureLambda = new MeasureLambda((byte) 1);
        EmptyList emptyList = EmptyList.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        ScopeHandle scope = CoroutineScopes.of(EmptyCoroutineContext.INSTANCE);
        DensityValue density = DensityFactory.defaultDensity();
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        DefaultState = new LazyLayoutResult(null, 0, false, 0.0f, measureLambda, 0.0f, false, scope, density, constraints, 0, emptyList, 0, 0, 0, orientation, 0, 0);
    }

    public static final androidx.compose.foundation.lazy.b rememberLazyListState(int initialFirstVisibleItemIndex, ComposeScope composer, int changed) {
        // Bit 0 of changed means the caller omitted the index, so the default 0 replaces whatever
        // was passed.
        if ((changed & 1) != 0) {
            initialFirstVisibleItemIndex = 0;
        }
        Object[] inputs = new Object[0];
        StateSaver lazyListStateSaver = androidx.compose.foundation.lazy.b.y;
        ComposerCore core = (ComposerCore) composer;
        // The non-short-circuit | makes both changedInt calls run on every pass, so the composer
        // sees the same sequence of calls each time.
        boolean invalid = core.changedInt(initialFirstVisibleItemIndex) | core.changedInt(0);
        Object value = core.rememberedValue();
        // The factory is rebuilt when the index changes (3 then 5) or the slot is empty. Otherwise
        // the stored factory is reused, and rememberSaveable restores state through the saver.
        if (invalid || value == SlotMarker.EMPTY) {
            value = new ListStateFactory(initialFirstVisibleItemIndex);
            core.updateRememberedValue(value);
        }
        return (androidx.compose.foundation.lazy.b) PainterResources.rememberSaveable(inputs, lazyListStateSaver, (ComposeFunction0) value, core, 0);
    }
}
