/*
 * Applies one step of a scroll animation driven through an AnimationHandle, passing on only the
 * part of the target not yet applied. offsetRef carries the amount applied so far across calls:
 * each call takes a target, subtracts offsetRef, then moves offsetRef forward. With kind 0 the
 * increment goes to b.b, and the handle is cancelled once its state value reaches the magnitude of
 * threshold. Any other kind scrolls through decaySpec.scrollBy, reports the consumed amount to
 * onDelta and cancels when the scroll falls short.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref.FloatRef

class SnapScrollLambda(
    val threshold: Float,
    val offsetRef: FloatRef,
    val decaySpec: ScrollPerformer,
    val onDelta: (Any?) -> Any?,
    val kind: Byte
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val pj1 = o as AnimationHandle

        when (kind.toInt()) {
            0 -> {
                // When the state value's magnitude reaches threshold's, the target comes from b.d
                // and this is the final step; below it, the state value itself is the target.
                if (Math.abs((pj1.e as SnapshotValueState).getValue().let { (it as Number).toFloat() }) >= Math.abs(threshold)) {
                    val d = androidx.compose.foundation.gestures.snapping.b.d(
                        ((pj1.e as SnapshotValueState).getValue() as Number).toFloat(), threshold
                    )
                    androidx.compose.foundation.gestures.snapping.b.b(
                        pj1, decaySpec, onDelta, d - offsetRef.element
                    )

                    pj1.cancel()
                    // Records the final applied position so a later call does not apply this step
                    // again.
                    offsetRef.element = d
                } else {
                    androidx.compose.foundation.gestures.snapping.b.b(
                        pj1, decaySpec, onDelta,
                        ((pj1.e as SnapshotValueState).getValue() as Number).toFloat() - offsetRef.element
                    )

                    offsetRef.element = ((pj1.e as SnapshotValueState).getValue() as Number).toFloat()
                }
            }

            else -> {
                val d = androidx.compose.foundation.gestures.snapping.b.d(
                    ((pj1.e as SnapshotValueState).getValue() as Number).toFloat(), threshold
                )
                // Example: offsetRef 10 and d 30 give a delta of 20. If scrollBy consumes 18, the
                // gap of 2 exceeds 0.5, so the handle is cancelled and offsetRef becomes 28.
                val delta = d - offsetRef.element
                val consumed = try {
                    decaySpec.scrollBy(delta)
                } catch (e: CancellationException) {
                    pj1.cancel()
                    0.0f
                }
                onDelta.invoke(consumed)
                // Half a pixel of tolerance absorbs rounding; the second test also cancels when d
                // differs from the handle's state value.
                if (Math.abs(delta - consumed) > 0.5f ||
                    d != ((pj1.e as SnapshotValueState).getValue() as Number).toFloat()
                ) {
                    pj1.cancel()
                }
                offsetRef.element += consumed
            }
        }

        return Unit
    }
}
