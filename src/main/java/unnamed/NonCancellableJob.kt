/*
 * One shared job, instance, that stays active forever: cancel and start do nothing. Every handler
 * or child registration gets NoOpHandle without the handler being stored. Calling join or asking
 * for a cancellation exception throws.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * A non-cancelable job that is always active.
 */
class NonCancellableJob(key: ContextElementKey) : AbstractContextElement(key), CoroutineJob {
    companion object {
        @JvmField
        val instance = NonCancellableJob(JobKeys.JOB)
    }

    override suspend fun join(): Any? {
        // Throwing here means callers cannot wait on this job, since it never leaves the active
        // state.
        throw UnsupportedOperationException("This job is always active")
    }

    override val isActive: Boolean get() = true
    override val isCancelled: Boolean get() = false
    override fun cancel(cause: CancellationException?) {}
    /**
     * Returns false on every call, because the job is never in an unstarted state.
     */
    override fun start(): Boolean = false
    override fun getCancellationException(): CancellationException =
        throw IllegalStateException("This job is always active")

    override fun addCompletionHandler(handler: Function1<Throwable?, Unit>): CompletionHandle =
        NoOpHandle

    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: Function1<Throwable?, Unit>): CompletionHandle =
        NoOpHandle

    override fun attachChild(child: AttachableJob): ChildAttachment =
        NoOpHandle

    override fun toString(): String = "NonCancellable"
}
