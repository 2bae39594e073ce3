/*
 * Holds the state of a suspended MaterialAnchoredDraggableState.anchoredDrag call. On resume,
 * invokeSuspend stores the incoming value, marks the label and calls anchoredDrag again with this
 * object as its continuation.
 */
package androidx.compose.material3.internal

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class AnchoredDrag3Continuation(
    val state: MaterialAnchoredDraggableState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var offset: Ref.FloatRef? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit tells the suspend function that it is being resumed
        label = label or Integer.MIN_VALUE
        return state.anchoredDrag(null, 0f, this)
    }
}
