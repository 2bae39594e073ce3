/*
 * Holds a grid widget together with its update context. When invoked with a receiver, a composer
 * and change flags, it asks the widget to update its content using a pair of modifiers chosen by
 * kind. Kind 0 casts the first argument to an alignment holder and builds a fill-max-height
 * modifier plus a fill-size modifier of the widget's item size. Any other kind casts it to a
 * provider factory and uses a fill-max-size modifier plus a fixed-size modifier of the same item
 * size. Both branches pass 0 as the final argument and return unit.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.widget.GridWidget;

public final class GridWidgetUpdater implements ComposeFunction3 {

    /**
     * Zero picks the alignment branch; every other value picks the provider branch.
     */
    public final byte kind;
    public final GridWidget widget;
    public final WidgetScope coroutineScope;
    public final GlanceWidgetId glanceId;
    public final SongWidgetConfig sizeState;
    /**
     * Forwarded unchanged to updateContent on every invoke.
     */
    public final int widgetId;

    public GridWidgetUpdater(GridWidget widget, WidgetScope coroutineScope, GlanceWidgetId glanceId, SongWidgetConfig sizeState, int i, byte b) {
        this.kind = b;
        this.widget = widget;
        this.coroutineScope = coroutineScope;
        this.glanceId = glanceId;
        this.sizeState = sizeState;
        this.widgetId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;

        switch (kind) {
            case 0:
                AlignmentHolder alignmentHolder = (AlignmentHolder) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int i = ((Integer) obj3).intValue();
                float width = GridWidget.itemSize;
                widget.updateContent(coroutineScope, glanceId, sizeState, widgetId, ModifierFactory.asModifier(AlignmentHolder.fillMaxHeight(Alignment2.INSTANCE)), ModifierFactory.fillSizeModifier(Alignment2.INSTANCE, GridWidget.itemSize), composeScope, 0);
                return unit;
            default:
                ProviderFactory providerFactory = (ProviderFactory) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                int i2 = ((Integer) obj3).intValue();
                float width2 = GridWidget.itemSize;
                widget.updateContent(coroutineScope, glanceId, sizeState, widgetId, ModifierFactory.asSizeModifier(ProviderFactory.fillMaxSize()), ModifierFactory.fixedSizeModifier(GridWidget.itemSize), composeScope2, 0);
                return unit;
        }
    }
}
