/*
 * Gathers the library reads behind one class. Song, album, artist and genre lookups pass straight
 * to MediaRepository, while playlists, history and play counts come from BoomingDatabase's DAOs.
 * Favourites and recent songs are filtered or sorted from a fresh songs() read on every call.
 * resolve maps controller media ids back to songs, and its split rules and FLAT_LISTS decide which
 * id shapes count as songs. Database reads are suspend functions, while MediaStore reads are plain
 * calls that run on whatever thread invokes them.
 */
package unnamed

import androidx.media3.common.MediaItem
import com.velmelio.booming.data.local.room.HistoryEntity
import com.velmelio.booming.data.local.room.PlayCountEntity
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.search.SearchQuery
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.database.BoomingDatabase

/**
 * The whole library the media-library tree browses: MediaStore's songs, albums, artists and genres
 * from [library], and the playlists, history and play counts kept in [database].
 */
class MusicRepository(private val library: MediaRepository, private val database: BoomingDatabase) {

    fun songs(): List<Song> = library.songs()

    fun song(id: Long): Song = library.song(id)

    fun songsByTitle(title: String): List<Song> = library.songsByTitle(title)

    fun searchSongs(query: String): List<Song> = library.searchSongs(query)

    fun albums(): List<Album> = library.albums()

    fun album(id: Long): Album = library.album(id)

    fun artists(): List<ArtistItem> = library.artists()

    fun albumArtists(): List<ArtistItem> = library.albumArtists()

    fun artistById(id: Long): ArtistItem = library.artistById(id)

    fun albumArtistByName(name: String): ArtistItem = library.albumArtistByName(name)

    fun genres(): List<Genre> = library.genres()

    fun genreSongs(genreId: Long): List<Song> = library.genreSongs(genreId)

    /** MediaStore's results, and for a playlist filter the playlists whose name contains the text. */
    suspend fun search(query: SearchQuery): List<Any> {
        if (query.filterMode == SearchQuery.FilterMode.Playlists) {
            // The text is wrapped in % on both sides, so a playlist whose name contains it
            // anywhere can match. Other filter modes never reach the database.
            return database.getPlaylistDao().searchPlaylists("%${query.text}%")
        }
        return library.search(query)
    }

    /** Songs marked as favourite in MediaStore, in the song order. */
    fun favorites(): List<Song> = songs().filter { it.isFavorite }

    /** Songs newest first by the time they were added. */
    fun recentSongs(): List<Song> = songs().sortedByDescending { it.dateAdded }

    /** The stored playlists; an empty one is listed only when [includeEmpty] is set. */
    suspend fun playlists(includeEmpty: Boolean): List<PlaylistWithSongs> =
        database.getPlaylistDao().playlistsWithSongs().filter { includeEmpty || it.songs.isNotEmpty() }

    /**
     * Every playlist is loaded in order to find one. A missing id gives a placeholder with id -1,
     * an empty name and no songs rather than null, and callers can recognise it by the id -1.
     */
    suspend fun playlistWithSongs(id: Long): PlaylistWithSongs =
        database.getPlaylistDao().playlistsWithSongs().firstOrNull { it.playlistEntity.id == id }
            ?: PlaylistWithSongs(PlaylistEntity(-1, "", null, null), emptyList())

    /** Recently played songs, newest first. */
    suspend fun history(): List<Song> = database.getHistoryDao().historySongs(0).map { it.toSong() }

    /**
     * Takes from the newest end of the full history, so a limit of 3 on 10 entries gives the three
     * newest ids. A limit above the size gives all of them, and a negative limit makes take throw.
     */
    suspend fun historyIds(limit: Int): List<Long> = history().take(limit).map { it.id }

    /** The most played songs, most played first. */
    suspend fun topTracks(): List<Song> = database.getPlayCountDao().topPlayedSongs().map { it.toSong() }

    /**
     * Does the same for the play-count ranking, giving the ids of the limit most played songs.
     */
    suspend fun topTrackIds(limit: Int): List<Long> = topTracks().take(limit).map { it.id }

    /**
     * Splits media items a controller sent into the songs their ids name ("12", "SONGS:12",
     * "ALBUMS:3:12") and the items that name no song. A song id MediaStore no longer holds is
     * dropped, or kept among the second list when [keepMissing] is set.
     */
    fun resolve(mediaItems: List<MediaItem>, keepMissing: Boolean): Pair<List<Song>, List<MediaItem>> {
        val songs = ArrayList<Song>()
        val others = ArrayList<MediaItem>()
        for (item in mediaItems) {
            // The id is split on ':'. Four or more parts, as in "A:B:C:D", name no song.
            val parts = item.mediaId.split(":")
            val songId = when (parts.size) {
                // With one part, the id is a bare song id such as "12". A non-number such as
                // "SONGS" is a parent node and goes to others.
                1 -> parts[0].toLongOrNull()
                // Two parts count only under a flat list, so "SONGS:12" is song 12, while
                // "ALBUMS:3" names album 3 and not a song.
                2 -> if (parts[0] in FLAT_LISTS) parts[1].toLongOrNull() else null
                // With three parts, the last one is the song id whatever the first two say, so
                // "ALBUMS:3:12" gives 12.
                3 -> parts[2].toLongOrNull()
                else -> null
            }
            if (songId == null) {
                others.add(item)
                continue
            }
            // Each id costs one library lookup. A song that is gone comes back as Song.emptySong
            // rather than null, which is why the result is compared with it.
            val song = song(songId)
            if (song != Song.emptySong) {
                songs.add(song)
            } else if (keepMissing) {
                others.add(item)
            }
        }
        // Each list keeps the input order of its own items.
        return songs to others
    }

    /**
     * History rows carry no mime type or favourite flag, so those become null and false.
     */
    private fun HistoryEntity.toSong(): Song = Song(
        id, title, data, trackNumber, year, size, duration, dateAdded, dateModified, albumId, albumName,
        artistId, artistName, albumArtistName, genreName, null, false
    )

    /**
     * Play-count rows map the same way, and the counts themselves are not carried into the Song.
     */
    private fun PlayCountEntity.toSong(): Song = Song(
        id, title, data, trackNumber, year, size, duration, dateAdded, dateModified, albumId, albumName,
        artistId, artistName, albumArtistName, genreName, null, false
    )

    /**
     * A parent that FLAT_LISTS leaves out has its two-part ids sent to others instead of resolved
     * as songs.
     */
    companion object {
        /** Lists whose children are songs directly, as "PARENT:songId". */
        private val FLAT_LISTS = setOf("SONGS", "FAVORITES", "HISTORY", "LAST_ADDED", "TOP_TRACKS")
    }
}
