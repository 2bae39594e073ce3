/*
 * Holds a fixed ClosedNode given at construction; isMutable always reports false and getValue
 * returns that node.
 */
package unnamed;

public final class ConstantStateHolder implements NodeSource {

    public final ClosedNode value;

    public ConstantStateHolder(ClosedNode value) {
        this.value = value;
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final ClosedNode getValue() {
        return this.value;
    }
}
