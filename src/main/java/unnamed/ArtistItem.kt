/*
 * Combines a list of albums into one artist and derives its name and songs from them each time
 * they are read.
 */
package unnamed

import com.velmelio.booming.data.model.Song

/**
 * An artist built from its albums: either all albums of one artist id, or (isAlbumArtist) all
 * albums sharing an album-artist name, where the id may be the fixed -2 of "Various Artists".
 */
data class ArtistItem(
    @JvmField val id: Long,
    @JvmField val albums: List<Album>,
    private val groupByName: Boolean,
    @JvmField val isAlbumArtist: Boolean
) {
    /** Album-artist groups are named after the album artist, the others after the song artist. */
    val name: String
        get() {
            // An artist with no albums has the empty name.
            val album = albums.firstOrNull() ?: return ""
            if (isAlbumArtist) {
                // Uses the first album's album artist, trimmed; a null album artist gives "".
                return ArtistNames.normalize(album.albumArtistName ?: "")
            }
            // Otherwise the first song of the first album names the artist; with no songs the name
            // is "".
            return album.songs.firstOrNull()?.artistName ?: ""
        }

    /**
     * Joins the albums' songs in album order, building a new list on every read.
     */
    val songs: List<Song>
        get() = albums.flatMap { it.songs }

    // Java callers read both the field and the getter.
    fun getId(): Long = id

    /**
     * Whether the artist is opened by name: album-artist groups have no single artist id, and the
     * group-by-name preference asks for names everywhere.
     */
    @JvmField
    val canGroup: Boolean = groupByName || isAlbumArtist

    @JvmField
    val groupId: Long = id

    fun groupName(): String = name

    companion object {
        /**
         * EMPTY has id -1, no albums and neither grouping flag, so its name is "" and it opens by
         * id.
         */
        @JvmField
        val EMPTY = ArtistItem(-1, emptyList(), false, false)
    }
}

/** The artist model under the name the Kotlin callers use. */
typealias Artist = ArtistItem
