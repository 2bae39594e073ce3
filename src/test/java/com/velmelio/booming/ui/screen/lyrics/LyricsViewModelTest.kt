/*
 * Checks LyricsViewModel's import of a JSON lyrics export into a fresh in-memory Room database.
 * The import helper registers the JSON as a content uri on the shadow resolver, starts the import
 * and runs the main looper until a result appears. The test then reads the stored records back
 * through LyricsRepository, and also checks that a file which is not a lyrics export is refused.
 */
package com.velmelio.booming.ui.screen.lyrics

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.database.BoomingDatabase
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LyricsRepository

@RunWith(RobolectricTestRunner::class)
class LyricsViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val client = NetworkRepositoryImpl.createClient()
    /**
     * The database is in memory, so each test instance starts empty; tearDown closes it together
     * with the client.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, BoomingDatabase::class.java).build()
    private val repository = LyricsRepository(database.getLyricsDao(), client)
    private val viewModel = LyricsViewModel(context, context.getSharedPreferences("lyrics", Context.MODE_PRIVATE), repository)

    @After
    fun tearDown() {
        database.close()
        client.close()
    }

    /** Runs the main looper until the view model's work gives a value. */
    private fun <T> await(value: () -> T?): T {
        // Runs up to 500 rounds of the main looper, sleeping 10 ms between rounds, and returns the
        // first non-null value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("The view model's work did not finish")
        // This line is never reached, because fail throws; it gives the function the Nothing
        // expression it needs to return T.
        throw AssertionError()
    }

    private fun import(json: String): Boolean {
        val uri = Uri.parse("content://files/lyrics.json")
        // The resolver hands this stream to whatever opens the uri.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(json.toByteArray()))
        val result = viewModel.importLyrics(context, uri)
        return await { result.value }
    }

    @Test
    fun importedFileStoresLyricsBySongId() {
        // The keys are song ids: 7 gets lyrics and a provider, and 8 gets only the instrumental
        // flag.
        assertEquals(true, import("""{"7": {"lyrics": "[00:02.00]Hi", "provider": "lrclib"}, "8": {"instrumental": true}}"""))

        runBlocking {
            assertEquals("[00:02.00]Hi", repository.storedLyrics(7)!!.lyrics)
            assertEquals(true, repository.storedLyrics(8)!!.instrumental)
        }
        // A file that is no lyrics export is refused
        assertEquals(false, import("[1, 2]"))
    }
}
