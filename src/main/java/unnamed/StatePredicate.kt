/*
 * Checks for beyond-bounds items at a fixed index, using the item the shared ref holds at each
 * call.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StatePredicate(
    val adapter: LazyListBeyondBoundsLayout,
    val state: Ref.ObjectRef<LazyItem>,
    val index: Int
) : Satisfiable {
    override fun isSatisfied(): Boolean {
        return adapter.hasBeyondBoundsItems(state.element, index)
    }
}
