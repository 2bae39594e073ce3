/*
 * Composable body for an app widget that renders with the captured state, data and shape when a
 * composer invokes it; the variant byte picks which renderer runs.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.component.WidgetShape;

public final class WidgetComposable implements ComposeLambda {
    public final byte variant;
    public final WidgetState widgetState;
    public final WidgetData widgetData;
    public final WidgetShape shape;
    public final int changedFlags;

    public WidgetComposable(WidgetState widgetState, WidgetData widgetData, WidgetShape shape, int changedFlags, byte variant) {
        this.variant = variant;
        this.widgetState = widgetState;
        this.widgetData = widgetData;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        ComposeScope composer = (ComposeScope) o;
        // Variant 0 uses renderDefault, and every other value uses renderAlternate.
        switch (variant) {
            case 0:
                // The lowest bit of changedFlags is forced on before Assertions.updateChangedFlags
                // receives it.
                WidgetRenderer.renderDefault(widgetState, widgetData, shape, composer, Assertions.updateChangedFlags(changedFlags | 1));
                return UnitResult.INSTANCE;
            default:
                WidgetRenderer.renderAlternate(widgetState, widgetData, shape, composer, Assertions.updateChangedFlags(changedFlags | 1));
                return UnitResult.INSTANCE;
        }
    }
}
