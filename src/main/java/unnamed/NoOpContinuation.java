/*
 * Continuation with the empty coroutine context whose resumeWith ignores every result, value or
 * failure.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation {
    public final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
