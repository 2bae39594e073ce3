/*
 * Collects the upstream flow through a wrapping collector that gets this flow, with its key
 * selector and equivalence check, plus a holder for the previous value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow(
    val upstream: Flow<Any?>,
    val keySelector: ComposeFunction1,
    val areEquivalent: ComposeLambda,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previousValueRef = Ref.ObjectRef<Any?>()
        // The sentinel, unlike null, marks that no value has been seen yet. A new holder is made
        // on each collect call, so separate collections keep separate state.
        previousValueRef.element = Sentinel.UNINITIALIZED
        this.upstream.collect(
            kotlinx.coroutines.flow.c(
                this,
                previousValueRef,
                collector,
            ),
        )
    }
}
