/*
 * Flow source whose collect passes its stored upstream, the collector and the continuation to the
 * transform and returns that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingFlow(
    val transform: TriFunction,
    val upstream: FlowSource?
) :
    FlowSource {

    override fun collect(collector: FlowSink, continuation: ContinuationImpl): Any? {
        return transform.invoke(this.upstream, collector, continuation)
    }
}
