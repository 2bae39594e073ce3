/*
 * Looks the song up again by id in the repository and falls back to the song passed in when the
 * lookup returns the empty song.
 */
package unnamed

import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository

/** Gives the song detail screen a song's tags as the library holds them now, after any edit. */
class SongTagsHolder(private val repository: MediaRepository) {
    fun currentSong(song: Song): Song = repository.song(song.id).takeIf { it != Song.emptySong } ?: song
}
