/*
 * Calls the callback with each insets value it receives, then returns those insets unchanged.
 */
package unnamed;

public final class InvokingModifierNode extends InsetsModifierNode {
    public ComposeFunction1 callback;

    @Override
    public final WindowInsetsProvider modifyInsets(WindowInsetsProvider insets) {
        this.callback.invoke(insets);
        return insets;
    }
}
