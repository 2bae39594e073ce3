/*
 * Derives every value except the id from the first song, so an album with no songs gets fallbacks:
 * title "", artist id -1, year 0.
 */
package unnamed

import com.velmelio.booming.data.model.Song

/**
 * The songs of one MediaStore album. Title, artist and year are read from the first song, which
 * the repository orders by track.
 */
data class Album(
    @JvmField val id: Long,
    @JvmField val songs: List<Song>
) {
    /** May be null or empty when the files carry no album-artist tag. */
    @JvmField
    val albumArtistName: String? = songs.firstOrNull()?.albumArtistName

    val title: String
        get() = songs.firstOrNull()?.albumName ?: ""

    val name: String
        get() = title

    val artistId: Long
        get() = songs.firstOrNull()?.artistId ?: -1

    // Java callers read both the field and the getter.
    @JvmField
    val year: Int = songs.firstOrNull()?.year ?: 0

    fun getYear(): Int = year

    /**
     * EMPTY has id -1 and no songs, so it shows those fallbacks and a null album artist.
     */
    companion object {
        @JvmField
        val EMPTY = Album(-1, emptyList())
    }
}
