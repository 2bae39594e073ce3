/*
 * Presents one of two Room coroutine types through ConnectionAccess and TransactorAccess: kind 0
 * casts delegate to the first, any other kind to the second, and both coroutineContext and
 * runCallback forward to members of that type. delegate must match kind, or each access throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransactorDelegate(
    val delegate: Any,
    val kind: Byte
) : ConnectionAccess, TransactorAccess {
    override val coroutineContext: RawConnection
        get() {
            return when (kind) {
                0 -> (delegate as androidx.room.coroutines.b).b_2
                else -> (delegate as androidx.room.coroutines.e).b_2
            }
        }

    override fun runCallback(
        completionContinuation: String,
        continuation: UnaryFunction,
        continuationImpl: ContinuationImpl
    ): Any? {
        return when (kind) {
            0 -> (delegate as androidx.room.coroutines.b)
                .d(completionContinuation, continuation, continuationImpl)
            else -> (delegate as androidx.room.coroutines.e)
                .d(completionContinuation, continuation, continuationImpl)
        }
    }
}
