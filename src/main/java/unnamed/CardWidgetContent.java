/*
 * Renders one horizontal card row for a widget: an optional start action button, an optional
 * scallop shape, a stadium-shaped center that is always drawn, a mirrored scallop and an optional
 * end action button, in that left-to-right order. The constructor captures every input as a final
 * field, and invoke reads them while emitting each element through the composer it is given. Every
 * optional element sits between startReplaceGroup and endReplaceGroup, and the skipped arm still
 * opens and closes an empty group with a key of its own, so each branch keeps a separate group.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.component.WidgetShape;
import com.velmelio.booming.core.appwidgets.config.WidgetAction;
import com.velmelio.booming.core.appwidgets.widget.CardWidget;

/**
 * showActions gates both action buttons and useScallop gates both scallop shapes, so each flag
 * changes the row on both sides at once.
 */
public final class CardWidgetContent implements ComposeFunction3 {
    public final boolean showActions;
    public final CardWidgetConfig config;
    public final CardWidget widget;
    public final WidgetModifier modifier;
    public final WidgetStyle style;
    public final boolean useScallop;


    public CardWidgetContent(boolean showActions, CardWidgetConfig config, CardWidget widget,
                             WidgetModifier modifier, WidgetStyle style, boolean useScallop) {
        this.showActions = showActions;
        this.config = config;
        this.widget = widget;
        this.modifier = modifier;
        this.style = style;
        this.useScallop = useScallop;
    }

    @Override
    public final Object invoke(Object $this$Card, Object $composer, Object $changed) {
        WidgetRowScope scope = (WidgetRowScope) $this$Card;
        ComposerHandle composer = (ComposerHandle) $composer;
        ((Integer) $changed).getClass();
        float shapeSize = CardWidget.SHAPE_SIZE;
        float spacing = CardWidget.SPACING;
        scope.getClass();
        // A start button needs both showActions and a startAction other than None; for example,
        // showActions true with startAction None draws nothing here.
        if (showActions && config.startAction != WidgetAction.None) {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1900730017);
            widget.ActionButton(config.startAction, modifier, style, impl, 0);
            androidx.glance.layout.a.d(WidgetComposables.width(spacing), impl, 0);
            impl.endReplaceGroup(false);
        } else {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1900599321);
            impl.endReplaceGroup(false);
        }
        if (useScallop) {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1900570243);
            WidgetComposables.StartShape(WidgetComposables.size(shapeSize), style, WidgetShape.Scallop, impl, 384);
            androidx.glance.layout.a.d(WidgetComposables.width(spacing), impl, 0);
            impl.endReplaceGroup(false);
        } else {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1900406873);
            impl.endReplaceGroup(false);
        }
        WidgetComposables.CenterShape(WidgetComposables.weighted(WidgetComposables.width(CardWidget.CENTER_WIDTH)), modifier, style, WidgetShape.Stadium, composer, 3072);
        // Mirrors the start side: the call taking width(spacing) now comes before the shape
        // instead of after it, so on both sides it lands between a scallop and the center shape.
        if (useScallop) {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1900045599);
            androidx.glance.layout.a.d(WidgetComposables.width(spacing), impl, 0);
            WidgetComposables.EndShape(WidgetComposables.size(shapeSize), style, WidgetShape.Scallop, impl, 384);
            impl.endReplaceGroup(false);
        } else {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1899886073);
            impl.endReplaceGroup(false);
        }
        // Same rule as the start button, checked against endAction; the width(spacing) call again
        // comes first, so it sits on the button's inner side.
        if (showActions && config.endAction != WidgetAction.None) {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1899816354);
            androidx.glance.layout.a.d(WidgetComposables.width(spacing), impl, 0);
            widget.ActionButton(config.endAction, modifier, style, impl, 0);
            impl.endReplaceGroup(false);
        } else {
            ComposerImplementation impl = (ComposerImplementation) composer;
            impl.startReplaceGroup(-1899684697);
            impl.endReplaceGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
