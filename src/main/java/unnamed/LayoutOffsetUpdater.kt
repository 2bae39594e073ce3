/*
 * Each call asks the owner's current position provider to place size at offset and alignment in
 * the owner's layout direction, and stores the result in the shared LongRef.
 */
package unnamed

import kotlin.jvm.internal.Ref.LongRef

class LayoutOffsetUpdater(
    @JvmField val result: LongRef,
    @JvmField val owner: PopupHost,
    @JvmField val size: LayoutBounds,
    @JvmField val offset: Long,
    @JvmField val alignment: Long
) : Callback0 {
    override fun invoke(): Any? {
        val provider = owner.positionProvider
        val direction = owner.layoutDirection
        val computedOffset = provider.calculatePosition(offset, alignment, size, direction)
        result.element = computedOffset
        return VoidResult.INSTANCE
    }
}
