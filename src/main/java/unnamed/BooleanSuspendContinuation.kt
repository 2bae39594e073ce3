/*
 * A continuation whose transform casts its argument to ContinuationImpl and returns whatever
 * awaitResult produces for it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BooleanSuspendContinuation(active: Boolean) : ContinuationImplBase(active), ValueProvider {
    override fun transform(continuation: Continuation<*>): Any? =
        awaitResult(continuation as ContinuationImpl)
}
