/*
 * A FlowCollector whose emit behaviour depends on kind. Kind 0 expects a Boolean. When it is true,
 * kind 0 stores into a Compose state the predicate applied to the two DualState values, and when
 * it is false it stores false. Any other kind ignores the emitted value: it computes a result from
 * a Room utility over source and predicate, and emits that result to the collector held in state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val state: Any?,
    private val source: Any,
    private val predicate: Any,
    private val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(o: Any?) {
        when (kind.toInt()) {
            0 -> {
                val result = o as Boolean
                val stateValue = source as DualState
                (state as androidx.compose.runtime.g<Boolean>).value =
                    if (result) ((predicate as ObservedValue).value as kotlin.jvm.functions.Function2<Any?, Any?, Boolean>)
                        .invoke(stateValue.first(), (stateValue.secondState as StoredValue).value) else false
            }
            else -> {
                val collector = state as FlowCollector<Any?>
                val value = androidx.room.util.a.d(
                    predicate as kotlin.jvm.functions.Function1<Any?, Any?>,
                    source as androidx.room.d,
                    true,
                    false
                )
                collector.emit(value)
            }
        }
    }
}
