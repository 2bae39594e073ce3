/*
 * Builds the subtitle strings from song and album counts, through plural resources, and from an
 * album's artist and year.
 */
package unnamed

import android.content.Context
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song

/** The second lines that browsing clients show under library entries. */
object ItemDescriptions {

    fun describeSongs(context: Context, songs: List<Song>): String =
        context.getPluralStringOrDefault(R.plurals.x_songs, songs.size)

    /** The album's artist, and its year when the files carry one. */
    fun describeAlbum(album: Album): String {
        // A null or empty album artist falls back to the first song's artist, then to an empty
        // string. For example, year 1999 gives "<artist> • 1999", and year 0 gives just the
        // artist.
        val artist = album.albumArtistName?.takeIf { it.isNotEmpty() }
            ?: album.songs.firstOrNull()?.artistName ?: ""
        return if (album.year > 0) "$artist • ${album.year}" else artist
    }

    fun describeArtist(artist: ArtistItem, context: Context): String =
        context.getPluralStringOrDefault(R.plurals.x_albums, artist.albums.size) + " • " +
            context.getPluralStringOrDefault(R.plurals.x_songs, artist.songs.size)
}
