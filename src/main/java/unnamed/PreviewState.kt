/*
 * Describes what the audio preview opens and builds that description from an incoming uri. resolve
 * first tries the library song for a MediaStore uri. Otherwise it probes whether the uri can be
 * read and wraps it in a song of its own. The result is ready with exactly one song at position 0,
 * or unplayable.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository

/**
 * What the audio preview opens: once ready, the songs and the one to start at; unplayable when the
 * uri can't be read.
 */
data class PreviewState(
    val ready: Boolean = false,
    val songs: List<Song> = emptyList(),
    val startPosition: Int = 0,
    val unplayable: Boolean = false
) {
    companion object {
        /**
         * A MediaStore song comes from the library; any other readable uri becomes a song of its
         * own, with no id, whose file path is the uri.
         */
        fun resolve(context: Context, uri: Uri, repository: MediaRepository): PreviewState {
            if (uri.authority == MediaStore.AUTHORITY) {
                // parseId reads the last path segment as a number. A segment that is not a number
                // throws, and both that and a negative id end up as -1 here.
                val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
                val song = if (id < 0) Song.emptySong else repository.song(id)
                // A MediaStore uri whose song is missing from the library falls through to the
                // generic path below instead of failing.
                if (song != Song.emptySong) return PreviewState(ready = true, songs = listOf(song))
            }
            // The descriptor is opened for reading and closed at once, only to probe access. A
            // null descriptor or any exception, such as SecurityException or
            // FileNotFoundException, counts as unreadable.
            val readable = runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.close() != null }
                .getOrDefault(false)
            if (!readable) return PreviewState(unplayable = true)
            // The title is the last path segment, such as "track.mp3", or the whole uri when there
            // is none.
            val song = Song.emptySong.copy(title = uri.lastPathSegment ?: uri.toString(), filePath = uri.toString())
            return PreviewState(ready = true, songs = listOf(song))
        }
    }
}
