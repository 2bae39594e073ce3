/*
 * Applies one set of tag values to many songs' MediaStore rows and signals listeners when any row
 * changed. writeTags packs the map into ContentValues, runs one update per song id on the IO
 * dispatcher and sums the row counts. It emits on mediaChanges only when that sum is positive, so
 * a write that matched no rows stays silent.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import com.velmelio.booming.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

/**
 * Writes edited tags into MediaStore's rows of the songs and tells the library screens about it.
 * Keys are MediaStore's audio columns (title, artist, album, album_artist, year, track, genre).
 */
class TagRepository(context: Context) : MediaEventSource {
    private val contentResolver = context.contentResolver
    /**
     * A one-slot buffer lets tryEmit succeed without suspending; when the slot is full the new
     * signal is dropped, and the pending one already says that something changed.
     */
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override val mediaChanges: SharedFlow<Unit> = changes

    /** Writes the tags to each song and answers how many rows took them. */
    suspend fun writeTags(songs: List<Song>, tags: Map<String, String>): Int {
        val values = ContentValues()
        for ((key, value) in tags) {
            values.put(key, value)
        }
        val updated = withContext(Dispatchers.IO) {
            songs.sumOf { song ->
                contentResolver.update(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,
                    "${MediaStore.Audio.AudioColumns._ID}=?", arrayOf(song.id.toString())
                )
            }
        }
        if (updated > 0) {
            changes.tryEmit(Unit)
        }
        return updated
    }
}
