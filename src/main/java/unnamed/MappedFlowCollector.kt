/*
 * Adapts an upstream flow by collecting it through a wrapping collector picked by the kind byte.
 * Kinds 0, 1 and any other value use MappingCollector with codes 7, 8 and 12; kind 2 wraps the
 * downstream collector with a fresh counter.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class MappedFlowCollector(
    val upstream: ValueFlow,
    val kind: Byte
) : ValueFlow {
    override fun collect(continuation: ValueCollector, completion: ContinuationHandle): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val result = upstream.collect(MappingCollector(continuation, 7), completion)
                // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result
                // becomes unit, since values reach the downstream collector, not the return value.
                return if (result === COROUTINE_SUSPENDED) result else unit
            }
            1 -> {
                val result = upstream.collect(MappingCollector(continuation, 8), completion)
                return if (result === COROUTINE_SUSPENDED) result else unit
            }
            2 -> {
                // A new IntRef per collect call starts every collection from 0.
                val counterRef = Ref.IntRef()
                val result = upstream.collect(kotlinx.coroutines.flow.f(counterRef, continuation, 0), completion)
                return if (result === COROUTINE_SUSPENDED) result else unit
            }
            else -> {
                val result = upstream.collect(MappingCollector(continuation, 12), completion)
                return if (result === COROUTINE_SUSPENDED) result else unit
            }
        }
    }
}
