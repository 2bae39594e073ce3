package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Creates a MutableStateFlow holding [value]. */
object StateFlowFactory {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
