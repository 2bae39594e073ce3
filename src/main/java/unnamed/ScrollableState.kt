/*
 * Contract for scroll containers: applying raw deltas, reporting an active scroll, and running
 * scrolls with a priority. Both direction checks default to true.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

interface ScrollableState {
    fun canScrollBackward(): Boolean = true

    fun canScrollForward(): Boolean = true

    fun dispatchRawDelta(delta: Float): Float

    fun isScrollInProgress(): Boolean

    suspend fun scroll(scrollPriority: MutatePriority, block: ComposeLambda)
}
