/*
 * Checks MediaRepository's listing, grouping and searching against a ContentProvider registered
 * under MediaStore's authority. That provider answers songs, genres and genre members from the
 * ROWS and GENRES tables and serves one album cover. It records the last selection and arguments
 * it was asked with, so tests can check the clause the repository built even though rows are not
 * filtered by it. setUp restarts Koin with the ContentResolver and SharedPreferences the
 * repository takes from it, and tearDown stops Koin again.
 */
package com.velmelio.booming.data.repository

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.velmelio.booming.data.model.search.SearchQuery
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Album

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {

    /** MediaStore's audio table as the device would answer it, with the columns asked for. */
    class AudioProvider : ContentProvider() {
        /**
         * Returning true marks the provider as started; it has no state to load.
         */
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor {
            // Stored in the companion so the test can read them after the call; each query
            // overwrites both.
            lastSelection = selection
            lastSelectionArgs = selectionArgs?.toList()
            // The cursor has exactly the projected columns; a column a row lacks is filled with
            // null.
            val cursor = MatrixCursor(projection)
            val segments = uri.pathSegments
            // The last path segment picks the table: external/audio/genres/2/members has the id 2
            // at index 3 and yields songs 3 and 4, each with audio_id equal to its _id.
            val rows = when {
                // external/audio/genres/<id>/members: the genre's songs, their id as audio_id.
                segments.last() == "members" -> ROWS.filter { GENRES[segments[3].toLong()]!!.second.contains(it[MediaStore.Audio.AudioColumns._ID]) }
                    .map { it + (MediaStore.Audio.Genres.Members.AUDIO_ID to it[MediaStore.Audio.AudioColumns._ID]) }
                segments.last() == "genres" -> GENRES.map { (id, genre) ->
                    mapOf(MediaStore.Audio.Genres._ID to id, MediaStore.Audio.Genres.NAME to genre.first)
                }
                else -> ROWS
            }
            for (row in rows) {
                cursor.addRow(projection!!.map { row[it] })
            }
            return cursor
        }

        /** external/audio/albumart/<id>: the album "Hits" (10) has a cover, a red PNG; the others none. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Only album 10's cover exists; any other id throws FileNotFoundException.
            if (uri.pathSegments.takeLast(2) != listOf("albumart", "10")) throw FileNotFoundException(uri.toString())
            // Each call writes a new 32 by 32 PNG to a temp file and returns it opened read-only.
            val file = File.createTempFile("cover", ".png")
            ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { color = java.awt.Color.RED; fillRect(0, 0, 32, 32) }
            }, "png", file)
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        /**
         * Nothing can be inserted, deleted or updated: these return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Registering under MediaStore.AUTHORITY sends every MediaStore URI that the application's
        // resolver opens to AudioProvider.
        Robolectric.buildContentProvider(AudioProvider::class.java).create(MediaStore.AUTHORITY)
        // The app started Koin with its modules; this test declares its own.
        stopKoin()
        // startKoin throws while a context runs, hence the stop first; MediaRepository finds its
        // resolver and preferences in this module.
        startKoin {
            modules(module {
                single<ContentResolver> { context.contentResolver }
                single<SharedPreferences> { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsSongsByNameAlbumsByTrackAndKeepsVariousArtistsTogether() {
        val repository = MediaRepository()

        // The collator orders "alpha" before "Bravo", which a plain string comparison would not.
        assertEquals(listOf("alpha", "Bravo", "Charlie", "Delta", "Echo"), repository.songs().map { it.title })

        // The title clause joins the music-only one, and its argument fills its placeholder.
        repository.songsByTitle("ch")
        // A search for ch becomes the pattern %ch%, matching the text anywhere in the title.
        assertEquals("is_music=1 AND title LIKE ?", lastSelection)
        assertEquals(listOf("%ch%"), lastSelectionArgs)

        // Album 10 holds song 2 with track 1 and song 1 with track 2, so they come by track
        // number, not by id.
        val hits = repository.album(10)
        assertEquals("Hits", hits.title)
        assertEquals(listOf(1, 2), hits.songs.map { it.trackNumber })

        // Two compilations by different artists, one with the album artist written differently,
        // form one artist; its albums come newest first, and the newest one names it. An album
        // without an album artist has no place here.
        val albumArtists = repository.albumArtists()
        // "various artists " with its trailing space and lower case joins "Various Artists", and
        // Demos drops out because Echo's album artist is empty.
        assertEquals(listOf("Ana", "Various Artists"), albumArtists.map { it.name })
        assertEquals(-2L, albumArtists[1].id)
        assertEquals(listOf("Winter Mix", "Summer Mix"), albumArtists[1].albums.map { it.title })

        // Artists come from the ARTIST column, so Ben, Cleo and Dan stay apart even though their
        // albums merged.
        assertEquals(listOf("Ana", "Ben", "Cleo", "Dan"), repository.artists().map { it.name })
    }

    @Test
    fun listsGenresWithSongsAndYearsOldestFirst() {
        val repository = MediaRepository()

        // The genre without songs is left out; the others come by name with their song counts.
        assertEquals(listOf("Jazz" to 1, "pop" to 2), repository.genres().map { it.name to it.songCount })
        // Genre 2's members are songs 3 and 4, read through the members URI.
        assertEquals(listOf("Charlie", "Delta"), repository.genreSongs(2).map { it.title })

        // Years go up from oldest; within 2001 the collator again puts alpha before Bravo.
        assertEquals(
            listOf(2001 to listOf("alpha", "Bravo"), 2010 to listOf("Charlie"), 2011 to listOf("Delta"), 2012 to listOf("Echo")),
            repository.years().map { it.year to it.songs.map { song -> song.title } }
        )
    }

    @Test
    fun searchesOneKindOfItem() {
        val repository = MediaRepository()

        // "MIX" matches both Mix albums despite the case; Summer comes before Winter.
        val albums = repository.search(SearchQuery(SearchQuery.FilterMode.Albums, "MIX"))
        assertEquals(listOf("Summer Mix", "Winter Mix"), albums.map { (it as Album).title })
    }

    companion object {
        /**
         * Builds one audio row keyed by MediaStore column names; the path is made from album and
         * title, and every song lasts 180,000 ms.
         */
        private fun song(
            id: Long, title: String, track: Int, year: Int, albumId: Long, album: String,
            artistId: Long, artist: String, albumArtist: String
        ) = mapOf(
            MediaStore.Audio.AudioColumns._ID to id,
            MediaStore.Audio.AudioColumns.TITLE to title,
            MediaStore.Audio.AudioColumns.DATA to "/music/$album/$title.mp3",
            MediaStore.Audio.AudioColumns.TRACK to track,
            MediaStore.Audio.AudioColumns.YEAR to year,
            MediaStore.Audio.AudioColumns.DURATION to 180_000L,
            MediaStore.Audio.AudioColumns.ALBUM_ID to albumId,
            MediaStore.Audio.AudioColumns.ALBUM to album,
            MediaStore.Audio.AudioColumns.ARTIST_ID to artistId,
            MediaStore.Audio.AudioColumns.ARTIST to artist,
            MediaStore.Audio.AudioColumns.ALBUM_ARTIST to albumArtist
        )

        /**
         * Five songs on four albums: Hits holds two by Ana, the two Mix albums spell their album
         * artist differently, and Demos has an empty album artist.
         */
        val ROWS = listOf(
            song(1, "Bravo", 2, 2001, 10, "Hits", 100, "Ana", "Ana"),
            song(2, "alpha", 1, 2001, 10, "Hits", 100, "Ana", "Ana"),
            song(3, "Charlie", 1, 2010, 20, "Summer Mix", 200, "Ben", "various artists "),
            song(4, "Delta", 1, 2011, 30, "Winter Mix", 300, "Cleo", "Various Artists"),
            song(5, "Echo", 1, 2012, 40, "Demos", 400, "Dan", "")
        )

        /** Genre id to its name and its songs' ids. */
        val GENRES = mapOf(
            1L to ("Jazz" to listOf(5L)),
            2L to ("pop" to listOf(3L, 4L)),
            3L to ("Empty" to emptyList())
        )

        /**
         * Shared by every provider instance and every test in the process; only the next query
         * replaces them.
         */
        var lastSelection: String? = null
        var lastSelectionArgs: List<String>? = null
    }
}
