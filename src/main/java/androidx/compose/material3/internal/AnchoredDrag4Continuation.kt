/*
 * Runs one suspending drag step as a three-argument lambda. invoke builds a fresh instance bound
 * to the given DraggableScope and starts it. invokeSuspend then animates anchorState through a
 * DragBlock and writes the resulting float into the shared offsetRef. The label field chooses
 * between the first pass, which starts the animation, and the resume that follows if animate
 * suspended.
 */
package androidx.compose.material3.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import unnamed.AnchorState
import unnamed.DragBlock
import unnamed.DraggableScope

internal class AnchoredDrag4Continuation(
    val offsetRef: Ref.FloatRef,
    val anchorState: AnchorState,
    val state: MaterialAnchoredDraggableState,
    val velocity: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0

    var receiver: Any? = null

    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val receiverValue = p1 as DraggableScope

        // The third argument is the caller's continuation. Building a new instance for each call
        // gives every run its own label and receiver.
        val completion = p3 as Continuation<Any?>
        val creation = AnchoredDrag4Continuation(
            offsetRef,
            anchorState,
            state,
            velocity,
            completion
        )

        creation.receiver = receiverValue
        return creation.invokeSuspend(result = Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                val receiverValue = receiver as DraggableScope
                // label is set to 1 before animate is called. If animate suspends, the later
                // resume enters branch 1 and reads the float from result instead of starting the
                // animation again.
                label = 1
                val dragBlock = DragBlock(state, receiverValue, 2)

                val animated = anchorState.animate(
                    dragBlock,
                    velocity,
                    this
                )
                if (animated === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                offsetRef.element = (animated as Number).toFloat()
            }
            1 -> {
                offsetRef.element = (result as Number).toFloat()
            }
            else -> {
                // Branches 0 and 1 cover the states set up by invoke. Any other label stops with
                // this error.
                error(message = "call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
