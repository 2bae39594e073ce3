/*
 * Routes a two-argument compose callback to one of four CardWidget section renderers, picked by
 * the kind byte fixed at construction. Kind 0 calls contentSection, 1 calls controlsSection, 2
 * calls artworkSection, and any other value calls cardLayout. Each branch passes the stored
 * context, state and layout through unchanged, together with the incoming compose scope, and
 * returns the unit value.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.widget.CardWidget;

public final class CardWidgetAction implements ComposeLambda {
    public final byte kind;
    public final CardWidget widget;
    public final WidgetContext first;
    public final WidgetState second;
    public final WidgetLayout third;

    /**
     * The int argument is accepted but not stored, so only the byte decides which section is
     * drawn.
     */
    public CardWidgetAction(CardWidget cardWidget, WidgetContext widgetContext, WidgetState widgetState,
            WidgetLayout widgetLayout, int i, byte b) {
        this.kind = b;
        this.widget = cardWidget;
        this.first = widgetContext;
        this.second = widgetState;
        this.third = widgetLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                float f = CardWidget.BASE_SIZE;
                // Each branch hands the callee flags derived from the constant 1, never from obj2,
                // so whatever the caller reported in obj2 plays no part in the section call.
                int i = Assertions.updateChangedFlags(1);
                this.widget.contentSection(this.first, this.second, this.third, composeScope, i);
                return unit;
            }
            case 1: {
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                float f2 = CardWidget.BASE_SIZE;
                int i2 = Assertions.updateChangedFlags(1);
                this.widget.controlsSection(this.first, this.second, this.third, composeScope2, i2);
                return unit;
            }
            case 2: {
                ComposeScope composeScope3 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                float f3 = CardWidget.BASE_SIZE;
                int i3 = Assertions.updateChangedFlags(1);
                this.widget.artworkSection(this.first, this.second, this.third, composeScope3, i3);
                return unit;
            }
            default: {
                ComposeScope composeScope4 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                float f4 = CardWidget.BASE_SIZE;
                int i4 = Assertions.updateChangedFlags(1);
                this.widget.cardLayout(this.first, this.second, this.third, composeScope4, i4);
                return unit;
            }
        }
    }
}
