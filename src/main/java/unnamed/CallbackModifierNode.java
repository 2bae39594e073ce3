/*
 * Modifier node that, each time it is positioned, passes the layout wrapper it receives straight
 * to its stored callback.
 */
package unnamed;

public final class CallbackModifierNode extends ModifierNode implements PositionAwareNode {
    public ComposeFunction1 callback;

    @Override
    public final void onPositioned(LayoutNodeWrapper layoutNodeWrapper) {
        this.callback.invoke(layoutNodeWrapper);
    }
}
