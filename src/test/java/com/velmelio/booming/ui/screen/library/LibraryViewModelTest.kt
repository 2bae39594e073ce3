/*
 * Tests LibraryViewModel and PlaylistDetailViewModel directly, without the running program. They
 * read MediaRepositoryTest.AudioProvider, registered as MediaStore, and an in-memory Room
 * BoomingDatabase. Playlists are written straight through the DAOs, the view models are built by
 * hand, and their LiveData is awaited by idling the main looper. Koin is stopped and the database
 * closed after each test.
 */
package com.velmelio.booming.ui.screen.library

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.velmelio.booming.coil.ImageStore
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.SongEntity
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.data.repository.MediaRepositoryTest
import com.velmelio.booming.database.BoomingDatabase
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import unnamed.PlaylistDetailViewModel
import unnamed.PlaylistRepository
import unnamed.RoomTransactionRunner

@RunWith(RobolectricTestRunner::class)
class LibraryViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty in-memory
     * database.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, BoomingDatabase::class.java).build()

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(MediaRepositoryTest.AudioProvider::class.java).create(MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun listsTheLibrarysSongsAndPlaylists() {
        runBlocking { database.playlistDao.insertPlaylist(PlaylistEntity(0, "Road", null, null)) }
        val library = LibraryViewModel(MediaRepository(), RoomTransactionRunner(database), ImageStore(context))

        assertEquals(listOf("alpha", "Bravo", "Charlie", "Delta", "Echo"), library.getSongs().await().map { it.title })
        assertEquals(listOf("Road"), library.getPlaylists().await().map { it.playlistEntity.name })
    }

    @Test
    fun showsAPlaylistsSongsInTheOrderAdded() {
        val playlistId = runBlocking {
            val id = database.playlistDao.insertPlaylist(PlaylistEntity(0, "Road", null, null))
            // Song ids 7 and 3 are inserted in that order. The expected First, Second follows that
            // insertion order, not the song ids.
            database.songDao.insertSongsToPlaylist(listOf(entity(id, 7, "First"), entity(id, 3, "Second")))
            id
        }
        val playlist = PlaylistDetailViewModel(PlaylistRepository(database.songDao), playlistId)

        assertEquals(listOf("First", "Second"), playlist.getSongs().await().map { it.title })
    }

    /**
     * Builds a playlist song row from the given playlist id, song id and title, with a path made
     * from the title.
     */
    private fun entity(playlistId: Long, songId: Long, title: String) = SongEntity(
        0, playlistId, songId, "/music/$title.mp3", title, 1, 2020, 0, 1000, 0, 0, 1, "Album", 1, "Artist", "Artist", null
    )

    /**
     * Idles the main looper and returns the value once one is set, otherwise sleeps 10 ms. It
     * tries up to 200 times before failing.
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("No value came")
    }
}
