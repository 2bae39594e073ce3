package unnamed

import android.content.Context
import java.io.File

object PlaybackStateStore : FileResolver {

    private val Context.playbackStateDataStore by androidx.datastore.a.a(
        LazyBoundLambda(LazyFactory.create(StoreLambda(9.toByte())), 23.toByte()),
        NestedLambda(StoreLambda(10.toByte()), 4.toByte()),
    )

    /**
     * For name "main" this gives filesDir/datastore/main-playback_state_v1.json.
     */
    override fun resolveFile(context: Context, name: String): File =
        File(context.filesDir, "datastore/$name-playback_state_v1.json")

    /**
     * Returns the store delegated on this context.
     */
    override fun resolveObject(context: Context, name: String): Any = context.playbackStateDataStore
}
