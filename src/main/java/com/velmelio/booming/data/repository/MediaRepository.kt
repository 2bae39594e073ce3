/*
 * Builds every library view from rows of the platform audio table. Each song list passes through
 * querySongs, which adds the music-only clause, turns each row into a Song with readSong, then
 * drops songs by the folder lists. Albums are grouped in memory from one full song query, artists
 * from albums and years from songs. Each public call queries the store again, since nothing is
 * kept between calls. A missing column reads as 0 or null, so a sparse row still becomes a Song.
 */
package com.velmelio.booming.data.repository

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.net.Uri
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.ReleaseYear
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.search.SearchQuery
import dao.InclExclDao
import java.io.File
import kotlinx.coroutines.runBlocking
import unnamed.Album
import unnamed.ImportItem
import unnamed.AlbumSongSortOrder
import unnamed.ArtistItem
import unnamed.GroupingRepository
import unnamed.GenreSongSort
import unnamed.MediaStoreQuery
import unnamed.SongSort
import unnamed.SortOrderDefaults

/**
 * The library as MediaStore holds it: songs from the audio table, albums made of the songs that
 * share an album id, artists made of albums (GroupingRepository), genres from the genre table and
 * years made of the songs that share a year. Songs in the folders [inclExclDao] leaves out are
 * left out, and where it names folders to keep to, songs elsewhere too.
 */
class MediaRepository(private val inclExclDao: InclExclDao? = null) {

    /** All music files, in the song preset's order. */
    fun songs(): List<Song> = SongSort.SONG.sort(querySongs(null, emptyArray())) as List<Song>

    /**
     * The _ID=? selection matches at most one row. A missing, non-music or excluded id yields
     * Song.emptySong rather than null, so callers compare against that value.
     */
    fun song(id: Long): Song =
        querySongs("${MediaStore.Audio.AudioColumns._ID}=?", arrayOf(id.toString())).firstOrNull()
            ?: Song.emptySong

    /** Songs whose title contains the text, as a voice request names them. */
    fun songsByTitle(title: String): List<Song> =
        querySongs("${MediaStore.Audio.AudioColumns.TITLE} LIKE ?", arrayOf("%$title%"))

    /** Songs whose title, artist or album contains the query. */
    fun searchSongs(query: String): List<Song> {
        // One % pattern fills all three placeholders. A query of "ab" matches any song whose
        // title, artist or album contains ab, and the rows come back in store order, unsorted.
        val pattern = "%$query%"
        return querySongs(
            "(${MediaStore.Audio.AudioColumns.TITLE} LIKE ? OR ${MediaStore.Audio.AudioColumns.ARTIST} LIKE ?" +
                " OR ${MediaStore.Audio.AudioColumns.ALBUM} LIKE ?)",
            arrayOf(pattern, pattern, pattern)
        )
    }

    /** Albums in first-seen order of the songs, each album's songs in track order. */
    fun albums(): List<Album> = splitIntoAlbums(querySongs(null, emptyArray()))

    /**
     * Every album is built to find one, so each lookup runs a full song query. An unknown id gives
     * Album.EMPTY.
     */
    fun album(id: Long): Album = albums().firstOrNull { it.id == id } ?: Album.EMPTY

    /** One artist per artist id. */
    fun artists(): List<ArtistItem> =
        GroupingRepository.sortByKey(GroupingRepository.groupByAlbum(albums())) as List<ArtistItem>

    /** One artist per album-artist name; compilations stay together under "Various Artists". */
    fun albumArtists(): List<ArtistItem> =
        GroupingRepository.sortByKey(GroupingRepository.groupByArtist(albums())) as List<ArtistItem>

    /**
     * Same pattern as album(id): the full artist list is built, then the first id match or
     * ArtistItem.EMPTY is returned.
     */
    fun artistById(id: Long): ArtistItem = artists().firstOrNull { it.id == id } ?: ArtistItem.EMPTY

    /**
     * The name comparison ignores case, so "foo" finds an album artist stored as "Foo".
     */
    fun albumArtistByName(name: String): ArtistItem =
        albumArtists().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ArtistItem.EMPTY

    /** Genres that hold at least one song, in the genre preset's order. */
    fun genres(): List<Genre> {
        // Genre rows come from the genres table, which lists no songs, so each count is worked out
        // with a member query below.
        val query = MediaStoreQuery(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI)
        query.projection = arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME)
        val cursor = query.runQuery() ?: return emptyList()
        val genres = ArrayList<Genre>()
        cursor.use {
            while (it.moveToNext()) {
                val id = it.longOf(MediaStore.Audio.Genres._ID)
                // Runs one member query per genre. A genre whose members are all non-music or in
                // left-out folders counts 0 and is skipped.
                val songCount = genreSongs(id).size
                if (songCount > 0) {
                    // A null genre name becomes an empty string, so every Genre has text.
                    genres.add(Genre(id, it.stringOf(MediaStore.Audio.Genres.NAME) ?: "", songCount))
                }
            }
        }
        return SortOrderDefaults.genreOrder.sort(genres) as List<Genre>
    }

    /** The songs of one genre, in the genre-song preset's order. */
    fun genreSongs(genreId: Long): List<Song> = GenreSongSort.genreSong.sort(
        querySongs(
            MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
            MediaStore.Audio.Genres.Members.AUDIO_ID, null, emptyArray()
        )
    ) as List<Song>

    /**
     * The playlists MediaStore holds (those other apps made), each with its songs in playlist
     * order; the import dialog offers them. Empty ones are left out.
     */
    fun devicePlaylists(): List<ImportItem> {
        // Playlist rows come from the platform playlists table, and their songs are read per
        // playlist through its members URI.
        val query = MediaStoreQuery(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI)
        query.projection = arrayOf(MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME)
        val cursor = query.runQuery() ?: return emptyList()
        val playlists = ArrayList<ImportItem>()
        cursor.use {
            while (it.moveToNext()) {
                // Members are read by AUDIO_ID, so each Song keeps its audio-table id rather than
                // the member row's own id.
                val songs = querySongs(
                    MediaStore.Audio.Playlists.Members.getContentUri("external", it.longOf(MediaStore.Audio.Playlists._ID)),
                    MediaStore.Audio.Playlists.Members.AUDIO_ID, null, emptyArray()
                )
                if (songs.isNotEmpty()) {
                    // The songs are copied into a new ArrayList before being handed to ImportItem.
                    playlists.add(ImportItem(it.stringOf(MediaStore.Audio.Playlists.NAME) ?: "", ArrayList(songs)))
                }
            }
        }
        return playlists
    }

    /** One entry per release year, oldest first, each with its songs in the song preset's order. */
    fun years(): List<ReleaseYear> =
        querySongs(null, emptyArray()).groupBy { it.year }.toSortedMap().map { (year, songs) ->
            ReleaseYear(year, SongSort.SONG.sort(songs) as List<Song>)
        }

    /**
     * Songs, albums, artists and genres whose name contains the text, or only the kind the filter
     * names.
     */
    fun search(query: SearchQuery): List<Any> {
        val text = query.text
        val results = ArrayList<Any>()
        val mode = query.filterMode
        // Songs join the results only when no filter is set. Albums, artists and genres are each
        // matched by case-insensitive containment on their name, after that whole list is rebuilt.
        if (mode == null) {
            results.addAll(searchSongs(text))
        }
        // For example, the text "live" matches an album titled "Live at Home", because contains
        // ignores case here.
        if (mode == null || mode == SearchQuery.FilterMode.Albums) {
            results.addAll(albums().filter { it.title.contains(text, ignoreCase = true) })
        }
        if (mode == null || mode == SearchQuery.FilterMode.Artists) {
            results.addAll(artists().filter { it.name.contains(text, ignoreCase = true) })
        }
        if (mode == null || mode == SearchQuery.FilterMode.Genres) {
            results.addAll(genres().filter { it.name.contains(text, ignoreCase = true) })
        }
        // The results come in a fixed order: songs, then albums, artists and genres.
        return results
    }

    /**
     * groupBy keeps the order in which keys are first seen, so an album appears where its first
     * song did. Each group is then sorted by the album-song preset.
     */
    private fun splitIntoAlbums(songs: List<Song>): List<Album> =
        songs.groupBy { it.albumId }.map { (albumId, albumSongs) ->
            Album(albumId, AlbumSongSortOrder.ALBUM_SONGS.sort(albumSongs) as List<Song>)
        }

    /**
     * Runs one audio query; the selection given is added to the music-only clause, so its
     * placeholders stay matched with the arguments.
     */
    private fun querySongs(selection: String?, selectionArgs: Array<String>): List<Song> =
        querySongs(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.AudioColumns._ID, selection, selectionArgs)

    /** idColumn names the song id: a genre's member rows keep it apart from their own id. */
    private fun querySongs(uri: Uri, idColumn: String, selection: String?, selectionArgs: Array<String>): List<Song> {
        val query = MediaStoreQuery(uri)
        // The first entry of SONG_PROJECTION is _ID, and it is replaced by idColumn. That way
        // member tables return the song id, and readSong reads the same column back.
        query.projection = arrayOf(idColumn) + SONG_PROJECTION.drop(1)
        // Whatever the caller passes, every query is limited to rows flagged as music.
        query.appendClause("${MediaStore.Audio.AudioColumns.IS_MUSIC}=1", "AND")
        MediaStoreQuery.appendSelectionIfNotBlank(query, selection, selectionArgs)
        // A null cursor gives an empty list rather than an error.
        val cursor = query.runQuery() ?: return emptyList()
        val songs = ArrayList<Song>()
        cursor.use {
            while (it.moveToNext()) {
                songs.add(readSong(it, idColumn))
            }
        }
        // Without a DAO the rows are returned unfiltered.
        val dao = inclExclDao ?: return songs
        // Some readers (the media tree, the song details) read on the main thread, where Room
        // answers only its suspending calls.
        val (excluded, included) = runBlocking {
            // Both folder lists are read again on every query, so a change to them shows on the
            // next call.
            dao.paths(InclExclDao.BLACKLIST).map { File(it.path) } to dao.paths(InclExclDao.WHITELIST).map { File(it.path) }
        }
        return songs.filter { song ->
            val file = File(song.filePath)
            // File.startsWith compares whole path segments, so /music/a leaves out /music/a/x.mp3
            // but not /music/ab.mp3. An excluded folder wins over an included one, and an empty
            // include list keeps every song not excluded.
            excluded.none { file.startsWith(it) } && (included.isEmpty() || included.any { file.startsWith(it) })
        }
    }

    /**
     * Columns are looked up by name, so their order in the projection does not matter here.
     * Numbers default to 0, and title, path, album and artist default to empty strings. Album
     * artist, genre and MIME type may stay null.
     */
    private fun readSong(cursor: Cursor, idColumn: String): Song = Song(
        id = cursor.longOf(idColumn),
        title = cursor.stringOf(MediaStore.Audio.AudioColumns.TITLE) ?: "",
        filePath = cursor.stringOf(MediaStore.Audio.AudioColumns.DATA) ?: "",
        trackNumber = cursor.longOf(MediaStore.Audio.AudioColumns.TRACK).toInt(),
        year = cursor.longOf(MediaStore.Audio.AudioColumns.YEAR).toInt(),
        size = cursor.longOf(MediaStore.Audio.AudioColumns.SIZE),
        duration = cursor.longOf(MediaStore.Audio.AudioColumns.DURATION),
        dateAdded = cursor.longOf(MediaStore.Audio.AudioColumns.DATE_ADDED),
        dateModified = cursor.longOf(MediaStore.Audio.AudioColumns.DATE_MODIFIED),
        albumId = cursor.longOf(MediaStore.Audio.AudioColumns.ALBUM_ID),
        albumName = cursor.stringOf(MediaStore.Audio.AudioColumns.ALBUM) ?: "",
        artistId = cursor.longOf(MediaStore.Audio.AudioColumns.ARTIST_ID),
        artistName = cursor.stringOf(MediaStore.Audio.AudioColumns.ARTIST) ?: "",
        albumArtistName = cursor.stringOf(MediaStore.Audio.AudioColumns.ALBUM_ARTIST),
        genreName = cursor.stringOf(MediaStore.Audio.AudioColumns.GENRE),
        mimeType = cursor.stringOf(MediaStore.Audio.AudioColumns.MIME_TYPE),
        isFavorite = cursor.longOf(MediaStore.MediaColumns.IS_FAVORITE) != 0L
    )

    // A provider may leave a column out of its rows; a missing column reads as empty.
    private fun Cursor.longOf(column: String): Long {
        val index = getColumnIndex(column)
        // getColumnIndex returns -1 for an absent column, and both that case and a NULL value read
        // as 0.
        return if (index < 0 || isNull(index)) 0L else getLong(index)
    }

    private fun Cursor.stringOf(column: String): String? {
        val index = getColumnIndex(column)
        // Unlike longOf, a missing column gives null rather than an empty value.
        return if (index < 0) null else getString(index)
    }

    companion object {
        /**
         * Only the first entry's position matters, since querySongs swaps it for the id column.
         */
        private val SONG_PROJECTION = arrayOf(
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.TRACK,
            MediaStore.Audio.AudioColumns.YEAR,
            MediaStore.Audio.AudioColumns.SIZE,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.AudioColumns.DATE_ADDED,
            MediaStore.Audio.AudioColumns.DATE_MODIFIED,
            MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.ARTIST_ID,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM_ARTIST,
            MediaStore.Audio.AudioColumns.MIME_TYPE
        ) + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Older audio tables have no genre or favourite column and reject a query naming them.
            arrayOf(MediaStore.Audio.AudioColumns.GENRE, MediaStore.MediaColumns.IS_FAVORITE)
        } else {
            // Before Android 11 nothing is appended, so isFavorite reads false and genreName null
            // for every song.
            emptyArray()
        }
    }
}
