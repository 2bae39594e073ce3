/*
 * Declares a suspending change to a song's title and artist, either possibly null.
 */
package unnamed

import com.velmelio.booming.data.model.Song

interface SongTagEditor {
    suspend fun updateTags(
        song: Song,
        newTitle: String?,
        newArtist: String?
    ): Any?
}
