/*
 * Produces one of three context-menu values chosen by caseId. Cases 0 and 1 pass a producer and a
 * ResultCapture to textManager.e.g under a label and key, then cast whatever the capture stored in
 * the ref. The default case measures window-relative bounds. Case 1 uses a caseId 2 instance of
 * this class as its producer, so its rectangle comes from the default branch.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.internal.a
import kotlin.jvm.internal.Ref

class ContextMenuBuilder(
    val textManager: a,
    val session: ContextSession,
    val caseId: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            0.toByte() -> {
                val dataKey = textManager.f
                val builder = SessionBoundLambda(session, 6)
                val ref = Ref.ObjectRef<Any?>()
                textManager.e.g("dataBuilder", dataKey, ResultCapture(ref, builder, 3))
                // An empty ref after the call throws the same exception as reading an unset
                // lateinit property, so a missing result fails here instead of at the cast.
                val result = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                result as MenuData
            }

            1.toByte() -> {
                val positionerKey = textManager.g
                val positioner = ContextMenuBuilder(textManager, session, 2)
                val ref = Ref.ObjectRef<Any?>()
                textManager.e.g("positioner", positionerKey, ResultCapture(ref, positioner, 3))
                val result = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                result as Rect2
            }

            else -> {
                val coordinates = textManager.c.invoke() as LayoutCoords
                val attached = if (coordinates.isAttached()) coordinates else null
                // Detached coordinates yield Rect2.ZERO. Otherwise the session bounds are shifted
                // by the window position of the local origin, which is passed as 0L.
                if (attached == null) {
                    Rect2.ZERO
                } else {
                    session.boundsIn(attached).translate(attached.localToWindow(0L))
                }
            }
        }
    }
}
