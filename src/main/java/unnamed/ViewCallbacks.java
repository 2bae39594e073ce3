/*
 * Forwards node lifecycle callbacks to the OwnerView given at construction. Activate and
 * deactivate map directly, attach wraps the node in a new NodeListenerAdapter on each call, and
 * detach ignores the node.
 */
package unnamed;

public final class ViewCallbacks extends LayoutNodeHolder {

    public final OwnerView owner;

    public ViewCallbacks(OwnerView owner, NodeScope entryPoint) {
        super(entryPoint, false);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        owner.handleActivate();
    }

    @Override
    public final void onDeactivate() {
        owner.handleDeactivate();
    }

    @Override
    public final void onAttach(NodeHost node) {
        NodeListenerAdapter listener = new NodeListenerAdapter(node);
        owner.handleAttach(listener);
    }

    @Override
    public final void onDetach(NodeHost node) {
        owner.handleDetach();
    }
}
