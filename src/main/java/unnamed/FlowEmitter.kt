/*
 * Acts as a value collector whose emit behavior is picked by the kind byte, with the four
 * constructor slots cast to different types in each branch. Kind 0 treats each emitted value as a
 * converter, runs it with state, flags and owner as charset, type info and channel, and forwards
 * the decoded result to the source collector. Kind 1 takes a boolean and calls one of two text
 * helpers. Any other kind keeps three IntRef counters in source, state and flags across emissions,
 * turns them into three flags on owner, and invalidates owner only when one of those flags
 * changes.
 */
package unnamed

import java.nio.charset.Charset

import kotlin.jvm.internal.Ref

class FlowEmitter(
    val source: Any?,
    val state: Any?,
    val flags: Any?,
    val owner: Any?,
    val kind: Byte
) : ValueCollector {
    override suspend fun emit(p2: Any?) {
        when (kind.toInt()) {
            0 -> {
                val collector = source as ValueCollector
                val converter = p2 as io.ktor.serialization.kotlinx.a
                val decoded = converter.a(state as Charset, flags as BodyTypeInfo, owner as BodyChannel)
                collector.emit(decoded)
            }

            1 -> {
                val newPos = (p2 as Boolean)
                val manager = flags as androidx.compose.foundation.text.selection.f
                val layoutHolder = source as TextLayoutHolder
                // Both conditions are required; a true value with an inactive layout holder takes
                // the else path just like false.
                if (newPos && layoutHolder.isActive()) {
                    androidx.compose.foundation.text.a.j(
                        state as TextInputHandle,
                        layoutHolder,
                        manager.m(),
                        owner as ImeOptionsHolder,
                        manager.b_2,
                    )
                } else {
                    androidx.compose.foundation.text.a.h(layoutHolder)
                }
            }

            else -> {
                val value = (p2 as UiInteraction)
                if (value is HoverStart) {
                    (source as Ref.IntRef).element++
                } else if (value is HoverStop) {
                    (source as Ref.IntRef).element--
                } else if (value is HoverCancel) {
                    (source as Ref.IntRef).element--
                } else if (value is PressStart) {
                    (state as Ref.IntRef).element++
                } else if (value is PressStop) {
                    (state as Ref.IntRef).element--
                } else if (value is DragStart) {
                    (flags as Ref.IntRef).element++
                } else if (value is DragStop) {
                    (flags as Ref.IntRef).element--
                }

                // A counter above zero means more starts than stops or cancels have arrived, e.g.
                // two HoverStart then one HoverCancel leaves 1, so hovered stays true.
                val isMouseHovered = (source as Ref.IntRef).element > 0
                val isMousePressed = (state as Ref.IntRef).element > 0
                val isDragged = (flags as Ref.IntRef).element > 0
                val inputType = (owner as androidx.compose.foundation.e)
                var resetMonotonic = false
                if (inputType.H != isMouseHovered) {
                    inputType.H = isMouseHovered
                    resetMonotonic = true
                }
                if (inputType.I != isMousePressed) {
                    inputType.I = isMousePressed
                    resetMonotonic = true
                }
                if (inputType.J != isDragged) {
                    inputType.J = isDragged
                    resetMonotonic = true
                }
                // Invalidation runs at most once per emission, even if all three flags changed,
                // and not at all when none did, e.g. a PressStop that leaves the press counter at
                // 1.
                if (resetMonotonic) {
                    NodeUpdates.invalidate(inputType)
                }
            }
        }
    }
}
