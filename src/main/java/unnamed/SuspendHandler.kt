/*
 * A single-method contract that takes a HandlerInput and a continuation and returns an untyped
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation

interface SuspendHandler {
    fun handle(resume: HandlerInput, continuation: Continuation<Any?>): Any?
}
