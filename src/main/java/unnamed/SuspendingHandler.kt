/*
 * Abstract handler base whose subclasses supply one suspending method that receives a
 * ByteOutputChannel and returns a nullable result.
 */
package unnamed

abstract class SuspendingHandler : HandlerBase() {
    abstract suspend fun runSuspend(channel: ByteOutputChannel): Any?
}
