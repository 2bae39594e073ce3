/*
 * Runs LyricsRepository against LrcLibStandIn, a local server holding tracks, using an in-memory
 * Room database and the app's own HTTP client. The first test checks that downloaded lyrics are
 * stored and read back as timed lines. The second checks that a search returns the matching remote
 * lyrics.
 */
package unnamed

import androidx.room.Room
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.model.lyrics.RawLyrics
import com.velmelio.booming.database.BoomingDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.LrcLibStandIn

@RunWith(RobolectricTestRunner::class)
class LyricsRepositoryTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own server, client
     * and database, and tearDown closes all three.
     */
    private val lrcLib = LrcLibStandIn().start() as LrcLibStandIn
    private val client = NetworkRepositoryImpl.createClient()
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BoomingDatabase::class.java).build()

    @After
    fun tearDown() {
        database.close()
        client.close()
        lrcLib.stop()
    }

    @Test
    fun downloadedLyricsAreStoredAndReadBackAsSyncedLines() = runBlocking {
        lrcLib.tracks += LrcLibStandIn.Track("Morning", "Band", "Record", 201.0, "Hello\nWorld",
            "[00:01.00]Hello\n[00:04.50]World")
        val repository = LyricsRepository(database.getLyricsDao(), client, lrcLib.baseUrl + "api/")

        // The player's duration is in milliseconds and a little off the service's
        repository.downloadLyrics(42, "Morning", "Band", "Record", 200_300)

        val lines = repository.syncedLines(42)
        // The timestamps [00:01.00] and [00:04.50] must become 1000 and 4500 ms, so the lines come
        // from the synced text, not the plain one.
        assertEquals(listOf(1000L to "Hello", 4500L to "World"), lines.map { it.startMs to it.content.content })
        assertEquals("lrclib", repository.storedLyrics(42)!!.provider)
    }

    @Test
    fun searchFindsTracksByPartOfTheirNameAndArtist() = runBlocking {
        lrcLib.tracks += LrcLibStandIn.Track("Morning Song", "Band", "Record", 201.0, "Hello", null)
        lrcLib.tracks += LrcLibStandIn.Track("Morning Song", "Other", "Record", 180.0, null, null, instrumental = true)
        val repository = LyricsRepository(database.getLyricsDao(), client, lrcLib.baseUrl + "api/")

        val found = repository.searchLyrics("morning", "band")

        // The artist term rules out the track by Other, so exactly one entry is expected, carrying
        // the plain text Hello.
        assertEquals(listOf(RawLyrics.Remote(RawLyrics.Remote.Content("lrclib", "Hello"), null, false)), found)
    }
}
