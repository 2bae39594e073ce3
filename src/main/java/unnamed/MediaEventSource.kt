/*
 * Exposes one flow whose emissions signal that library media changed.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** Tells when the library's files changed, so screens that show them read them again. */
interface MediaEventSource {
    val mediaChanges: Flow<Unit>
}
