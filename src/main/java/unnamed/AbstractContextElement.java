/*
 * Base for a context element that behaves as a one-entry context identified by its key; minusKey,
 * plus and withKey hand the element and argument to PaintFactory helpers.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ExecutionContext minusKey(ContextKey contextKey) {
        return PaintFactory.minusKey(this, contextKey);
    }

    /**
     * Folding one element is a single call of the operation with the initial value and this
     * element.
     */
    @Override
    public final Object fold(ComposeLambda operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return PaintFactory.plus(this, context);
    }

    @Override
    public ContextElement withKey(ContextKey contextKey) {
        return PaintFactory.get(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }
}
