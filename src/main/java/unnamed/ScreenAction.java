/*
 * Runs a deferred action on a layout node wrapper, chosen by kind. Kind 0 draws the wrapper with
 * its pending canvas and layer; any other kind invalidates the parent wrapper's layer.
 */
package unnamed;

public final class ScreenAction implements ComposeFunction0 {
    public final byte kind;
    public final LayoutNodeWrapper owner;

    public ScreenAction(LayoutNodeWrapper layoutNodeWrapper, byte b) {
        this.kind = b;
        this.owner = layoutNodeWrapper;
    }

    @Override // unnamed.ComposeFunction0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LayoutNodeWrapper layoutNodeWrapper = this.owner;
        switch (this.kind) {
            case 0:
                Canvas2 canvas2 = layoutNodeWrapper.pendingCanvas;
                // getClass() throws NullPointerException for a null pendingCanvas before drawWith
                // is reached.
                canvas2.getClass();
                layoutNodeWrapper.drawWith(canvas2, layoutNodeWrapper.pendingLayer);
                return unit;
            default:
                LayoutNodeWrapper layoutNodeWrapper2 = layoutNodeWrapper.parentWrapper;
                // A wrapper with no parent makes this a no-op.
                if (layoutNodeWrapper2 != null) {
                    layoutNodeWrapper2.invalidateLayer();
                }
                return unit;
        }
    }
}
