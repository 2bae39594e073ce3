/*
 * Bridges scroll and fling events carrying packed two-float values into the view's nested
 * scrolling helper so a nested scrolling parent can consume part of them. Pre-scroll and
 * post-scroll both start a nested scroll on the axes present, unpack the floats into pixel ints,
 * dispatch, and turn the pixels reported back in scrollOffset into a packed consumed value.
 * scrollOffset is a single buffer shared by both paths and zeroed before each dispatch, so calls
 * must not overlap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NestedScrollHelper(view: View) : ScrollConnection {

    val delegate: ScrollChildHelper

    val scrollOffset: IntArray

    init {
        val helper = ScrollChildHelper(view)
        // Turning nested scrolling on stops a scroll that is already running.
        if (helper.nestedScrollingEnabled) {
            val viewMap = ViewHelpers.propertyAnimators
            view.stopNestedScroll()
        }
        // Both the helper and the view end up with nested scrolling enabled whatever the view's
        // earlier state was.
        helper.nestedScrollingEnabled = true
        delegate = helper
        scrollOffset = IntArray(2)
        val viewMap = ViewHelpers.propertyAnimators
        view.setNestedScrollingEnabled(true)
    }

    override fun onPreFling(available: Long, continuation: ContinuationHandle): Any? {
        // Velocities are negated before dispatch, so the parent receives each axis with the
        // opposite sign.
        val velocityX = -VelocityValue.xOf(available)
        val velocityY = -VelocityValue.yOf(available)

        // The fling is dispatched only when the pre-fling returns false; if either returns true
        // the whole available velocity counts as consumed, otherwise none.
        val consumed = if (
            delegate.dispatchPreFling(velocityX, velocityY) ||
            delegate.dispatchFling(velocityX, velocityY, true)
        ) {
            available
        } else {
            0L
        }
        return VelocityValue(consumed)
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        val axes = ScrollMath.axesOf(available)
        // Source 1 maps to type 0, any other source to type 1.
        val type = (if (source == 1) 1 else 0) xor 1
        // When no parent accepts a nested scroll for these axes and type, nothing is dispatched
        // and zero is consumed.
        if (!delegate.startScroll(axes, type)) {
            return 0L
        }

        scrollOffset.fill(0)
        // The high 32 bits hold the x float and the low 32 bits the y float; e.g. x = 12f and y =
        // -5f unpack to 12 and -5 pixels.
        val availableX = ScrollMath.roundToPx(Float.fromBits((available shr 32).toInt()))
        val availableY = ScrollMath.roundToPx(Float.fromBits((available and 0xffffffffL).toInt()))
        delegate.dispatchPreScroll(availableX, availableY, type, scrollOffset, null)

        return ScrollMath.consumedOffset(availableX, availableY, scrollOffset, available)
    }

    override fun onPostFling(consumed: Long, available: Long, continuation: ContinuationImpl): Any? {
        // After any fling, nested scrolls of types 0 and 1 are stopped if a parent holds them, and
        // zero velocity is reported consumed.
        if (delegate.hasScrollParent(0)) {
            delegate.stopScroll(0)
        }
        if (delegate.hasScrollParent(1)) {
            delegate.stopScroll(1)
        }
        return VelocityValue(0L)
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        val axes = ScrollMath.axesOf(available)
        val type = (if (source == 1) 1 else 0) xor 1

        if (!delegate.startScroll(axes, type)) {
            return 0L
        }

        scrollOffset.fill(0)
        val availableX = ScrollMath.roundToPx(Float.fromBits((available shr 32).toInt()))
        val availableY = ScrollMath.roundToPx(Float.fromBits((available and 0xffffffffL).toInt()))

        // consumed is unpacked the same way as available; the parent's consumption comes back in
        // scrollOffset, which consumedOffset reads.
        delegate.dispatchScroll(
            ScrollMath.roundToPx(Float.fromBits((consumed shr 32).toInt())),
            ScrollMath.roundToPx(Float.fromBits((consumed and 0xffffffffL).toInt())),
            availableX,
            availableY,
            null,
            type,
            scrollOffset
        )

        return ScrollMath.consumedOffset(availableX, availableY, scrollOffset, available)
    }
}
