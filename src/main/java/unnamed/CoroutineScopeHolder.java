/*
 * Holds one fixed ScopeContext, returns it from getContext and prints it as
 * CoroutineScope(coroutineContext=...) in toString.
 */
package unnamed;

public final class CoroutineScopeHolder implements ScopeOwner {
    public final ScopeContext context;

    public CoroutineScopeHolder(ScopeContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final ScopeContext getContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
