/*
 * Pairs a context chain with a Throwable. Every lookup, fold, plus and minusKey call is forwarded
 * to the wrapped chain, so element lookup behaves exactly as in that chain while the failure
 * travels alongside it.
 */
package unnamed;

public final class FailedContext implements ContextChain {

    public final ContextChain delegate;

    public final Throwable failure;

    public FailedContext(ContextChain delegate, Throwable failure) {
        this.delegate = delegate;
        this.failure = failure;
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final Object fold(ComposeLambda operation, Object initial) {
        return this.delegate.fold(operation, initial);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return this.delegate.plus(context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }
}
