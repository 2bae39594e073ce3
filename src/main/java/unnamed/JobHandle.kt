/*
 * Declares a job's activity flag, handle, state wait, cancellation cause and cancel operation.
 */
package unnamed

interface JobHandle {
    companion object Key

    val isActive: Boolean

    public fun handle(): ResourceHandle

    public suspend fun awaitState(count: Int): Any?

    val cancellationCause: Throwable

    fun cancel(cause: Throwable)
}
