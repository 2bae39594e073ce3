/*
 * Packs one composable call and its arguments into a two-argument lambda: kind picks the renderer,
 * content and the four object slots hold its arguments, and flags carries the caller's change
 * bits. When invoked with a composer as the first argument, it casts the slots back to their types
 * and calls the renderer with that composer. The second argument is never read, and every branch
 * returns UnitValue.INSTANCE. Each typed constructor fixes kind and routes its parameters into the
 * slots its branch reads, so a slot's meaning differs by kind.
 */
package unnamed;

import androidx.compose.runtime.internal.a;

import com.velmelio.booming.core.appwidgets.component.WidgetShape;
import com.velmelio.booming.core.appwidgets.config.WidgetAction;

public final class ComposableInvoker implements ComposeLambda {
    /**
     * 0 is the state layout, 1 a content lambda with three floats and a packed size, 2 the shuffle
     * chip, 3 the theme provider and 4 the item row; any other value renders a widget action.
     */
    public final byte kind;
    public final Object content;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Change flags from the call site; every branch derives the flags it passes on from these,
     * together with bit 1.
     */
    public final int flags;

    /**
     * Kind 3 wraps the theme provider call; its parameters map straight onto first to fourth.
     */
    public ComposableInvoker(ThemeData first, EffectMode second, EffectSpec third, UiStateSpec fourth, a content, int flags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScreenState viewState = (ScreenState) this.first;
                a contentState = (a) this.content;
                androidx.compose.material3.a0 placeholderTheme = (androidx.compose.material3.a0) this.third;
                UiModifier modifier = (UiModifier) this.fourth;
                a contentAlign = (a) this.second;
                ComposeScope composer = (ComposeScope) obj;
                // Bit 1 is ORed in before changedFlags here and in the other branches, except kind
                // 1, which ORs it into changedFlags' result.
                int changed = Assertions.changedFlags(this.flags | 1);
                StateLayout.render(viewState, contentState, placeholderTheme, modifier, contentAlign, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                a lambda = (a) this.content;
                Float value1 = (Float) this.first;
                Float value2 = (Float) this.second;
                Float value3 = (Float) this.third;
                PackedSize packedSize = (PackedSize) this.fourth;
                ComposeScope composer2 = (ComposeScope) obj;
                int changed2 = Assertions.changedFlags(this.flags) | 1;
                lambda.c(value1, value2, value3, packedSize, composer2, changed2);
                return UnitValue.INSTANCE;
            case 2:
                ChipViewState chipState = (ChipViewState) this.first;
                UiModifier modifier2 = (UiModifier) this.fourth;
                RowArrangement horizontalArrangement = (RowArrangement) this.second;
                SingleArgFunction onClick = (SingleArgFunction) this.third;
                a chipContent = (a) this.content;
                ComposeScope composer3 = (ComposeScope) obj;
                ShuffleChip.render(chipState, modifier2, horizontalArrangement, onClick, chipContent, composer3, Assertions.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 3:
                ThemeData state = (ThemeData) this.first;
                EffectMode effectMode = (EffectMode) this.second;
                EffectSpec effect = (EffectSpec) this.third;
                UiStateSpec uiState = (UiStateSpec) this.fourth;
                a content2 = (a) this.content;
                ComposeScope composer4 = (ComposeScope) obj;
                int changed3 = Assertions.changedFlags(this.flags | 1);
                ThemeLocal.provide(state, effectMode, effect, uiState, content2, composer4, changed3);
                return UnitValue.INSTANCE;
            case 4:
                ItemSource itemSource = (ItemSource) this.first;
                ItemModel model = (ItemModel) this.content;
                RowArrangement horizontalArrangement2 = (RowArrangement) this.fourth;
                ComposeScope composer5 = (ComposeScope) obj;
                int changed4 = Assertions.changedFlags(this.flags | 1);
                // Kind 4 passes the second and third slots through as plain objects without
                // casting them.
                IntMath.itemRow(itemSource, model, this.second, this.third, horizontalArrangement2, composer5, changed4);
                return UnitValue.INSTANCE;
            default:
                // Any kind outside 0 to 4 lands here, so it must hold widget action arguments.
                WidgetAction widgetAction = (WidgetAction) this.first;
                WidgetModifier modifier3 = (WidgetModifier) this.content;
                WidgetActionStyle actionStyle = (WidgetActionStyle) this.second;
                WidgetActionSpec actionSpec = (WidgetActionSpec) this.third;
                WidgetShape widgetShape = (WidgetShape) this.fourth;
                ComposeScope composer6 = (ComposeScope) obj;
                int changed5 = Assertions.changedFlags(this.flags | 1);
                WidgetRenderer.renderAction(widgetAction, modifier3, actionStyle, actionSpec, widgetShape, composer6, changed5);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Kind 0: its final lambda is stored in second and read back as the content alignment.
     */
    public ComposableInvoker(ScreenState first, a content, androidx.compose.material3.a0 third, UiModifier fourth, a second, int flags) {
        this.kind = 0;
        this.first = first;
        this.content = content;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.flags = flags;
    }

    public ComposableInvoker(ChipViewState first, UiModifier fourth, RowArrangement second, SingleArgFunction third, a content, int flags) {
        this.kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Kind 1: content holds the lambda that is called with the three floats and the packed size.
     */
    public ComposableInvoker(a content, Float first, Float second, Float third, PackedSize fourth, int flags) {
        this.kind = 1;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Untyped constructor, the only way to build kind 4 or the widget branch; it stores its second
     * argument in content and the rest into first to fourth in order.
     */
    public ComposableInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.content = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.flags = i;
    }
}
