/*
 * Wraps one song and hands it back unchanged through song().
 */
package unnamed

import com.velmelio.booming.data.model.Song

/** What the song details screen shows: the song as the library holds it now. */
class SongDetailState(private val song: Song) {
    fun song(): Song = song
}
