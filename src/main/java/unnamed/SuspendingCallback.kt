/*
 * Declares a single suspending operation that takes a name and a function from a nullable value to
 * a nullable value, and returns a nullable result.
 */
package unnamed

interface SuspendingCallback {
    suspend fun runCallback(name: String, block: (Any?) -> Any?): Any?
}
