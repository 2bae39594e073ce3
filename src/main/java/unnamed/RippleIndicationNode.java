/*
 * Compose ripple node that borrows a RippleHost from a shared RippleHostPool. The pool's two-way
 * map pairs each node with its host. a1 gives the host back by removing both directions of that
 * pairing, resetting the host and adding it to the pool's available hosts. It then resets
 * inherited state.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RippleIndicationNode extends androidx.compose.material3.ripple.b implements CompositionLocalReader {
    public RippleHostPool hostPool;
    public RippleHost host;

    @Override
    public final void a1() {
        RippleHostPool pool = this.hostPool;
        if (pool != null) {
            // The node's own host reference is cleared and a redraw is requested before the pool
            // is touched.
            this.host = null;
            ModifierNodes.invalidateDraw(this);
            TwoWayMap hostMap = pool.hostMap;
            RippleHost assignedHost = (RippleHost) ((LinkedHashMap) hostMap.primary).get(this);
            if (assignedHost != null) {
                // The host is reset before it returns to availableHosts, so the next node to take
                // it starts from a reset host.
                assignedHost.reset();
                LinkedHashMap linkedHashMap = (LinkedHashMap) hostMap.primary;
                RippleHost currentHost = (RippleHost) linkedHashMap.get(this);
                if (currentHost != null) {
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) hostMap.secondary;
                    // Removes the reverse host-to-node entry; the returned node is not used.
                    RippleIndicationNode value = (RippleIndicationNode) linkedHashMap2.remove(currentHost);
                }
                linkedHashMap.remove(this);
                // Only a host found in the map goes back to the pool, so a node with no assignment
                // adds nothing.
                pool.availableHosts.add(assignedHost);
            }
        }
        // Inherited fields are reset whether or not a pool was set.
        this.O = null;
        this.P = null;
        this.K = false;
        this.J = 0L;
        this.I = 0.0f;
        this.L.d();
    }

    public RippleIndicationNode(InteractionHandle interactionSource, ProviderFunction function0) {
        super(interactionSource, function0);
    }
}
