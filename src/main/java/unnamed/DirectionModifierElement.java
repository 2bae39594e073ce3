/*
 * Describes a modifier holding a layout direction and a callback, which creates or refreshes a
 * DirectionNode carrying those two values. Equality and hashing use only the direction and the
 * key, never the callback.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

final class DirectionModifierElement extends NodeElement {
    public final Direction direction;
    public final ComposeLambda callback;
    public final Object key;

    public DirectionModifierElement(Direction direction, ComposeLambda callback, Object key) {
        this.direction = direction;
        this.callback = callback;
        this.key = key;
    }

    @Override // unnamed.NodeElement
    public final ListNode create() {
        DirectionNode directionNode = new DirectionNode();
        directionNode.direction = this.direction;
        directionNode.callback = this.callback;
        return directionNode;
    }

    @Override // unnamed.NodeElement
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Direction is compared by identity and the callback is left out, so an element
            // rebuilt with only a fresh lambda still counts as equal.
            return obj != null && (DirectionModifierElement.class == obj.getClass()) && this.direction == ((DirectionModifierElement) obj).direction && AppUtils.objectsEqual(this.key, ((DirectionModifierElement) obj).key);
        }
        return true;
    }

    @Override // unnamed.NodeElement
    public final int hashCode() {
        // key must be non-null here because its hashCode is called directly, whereas equals
        // accepts null keys.
        return this.key.hashCode() + MathUtil.hashCombine(this.direction.hashCode() * 31, 31, false);
    }

    @Override // unnamed.NodeElement
    public final void update(ListNode listNode) {
        DirectionNode directionNode = (DirectionNode) listNode;
        directionNode.direction = this.direction;
        directionNode.callback = this.callback;
    }
}
