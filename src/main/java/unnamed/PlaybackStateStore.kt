/*
 * Provides a per-Context JSON DataStore for playback state and resolves named files under
 * filesDir/datastore. For example, the name main resolves to
 * datastore/main-playback_state_v1.json, which is the same file the DataStore delegate uses.
 */
package unnamed

import android.content.Context
import androidx.datastore.dataStore
import com.velmelio.booming.core.model.queue.PlaybackStateSerializer
import java.io.File

object PlaybackStateStore : FileResolver {

    private val Context.playbackStateDataStore by dataStore(
        "main-playback_state_v1.json",
        PlaybackStateSerializer,
    )

    override fun resolveFile(context: Context, name: String): File =
        File(context.filesDir, "datastore/$name-playback_state_v1.json")

    override fun resolveObject(context: Context, name: String): Any = context.playbackStateDataStore
}
