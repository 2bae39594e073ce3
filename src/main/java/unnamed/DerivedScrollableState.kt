/*
 * Wraps a ScrollableController and forwards scroll and raw-delta calls to it unchanged. Both
 * can-scroll flags are read from derived values built once over metrics at construction.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * Delegates scrolling to [state] and answers the can-scroll queries from values
 * derived from [metrics].
 */
class DerivedScrollableState(
    val state: ScrollableController,
    metrics: ScrollMetrics
) : ScrollableController by state {

    /**
     * ScrollLimitCheck with 0 backs canScrollBackward, and with 1 it backs canScrollForward.
     */
    val canScrollBackwardValue: DerivedValue =
        DerivedValues.of(ScrollLimitCheck(metrics, 0))

    val canScrollForwardValue: DerivedValue =
        DerivedValues.of(ScrollLimitCheck(metrics, 1))

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: Function2<Any?, Any?, Any?>
    ): Any? {
        return state.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return state.dispatchRawDelta(delta)
    }

    /**
     * Each read returns the derived value's current result, and a non-Boolean result throws
     * ClassCastException.
     */
    override val canScrollForward: Boolean
        get() = canScrollForwardValue.value as Boolean

    override val canScrollBackward: Boolean
        get() = canScrollBackwardValue.value as Boolean
}
