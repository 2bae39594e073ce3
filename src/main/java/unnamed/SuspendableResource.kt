/*
 * Declares a closeable resource whose two calls take a ContinuationImpl and return Any?, alongside
 * close from AutoCloseable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface SuspendableResource : AutoCloseable {
    fun awaitSoleInvocation(request: InvocationRequest, continuation: ContinuationImpl): Any?

    fun getGroup(key: GroupKey, handler: GroupHandler, callback: ResumeHandle): Any?
}
