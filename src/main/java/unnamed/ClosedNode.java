/*
 * A terminal node state: it reports itself closed, its next node is itself, and k() returns false.
 */
package unnamed;

public final class ClosedNode extends kotlinx.coroutines.internal.a implements NodeState {
    @Override
    public final boolean isClosed() {
        return true;
    }

    @Override
    public final ClosedNode getNext() {
        return this;
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
