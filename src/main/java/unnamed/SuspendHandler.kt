package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Single entry point taking the handler input and the calling suspend lambda.
 */
interface SuspendHandler {
    fun handle(resume: HandlerInput, continuation: SuspendLambda): Any?
}
