/*
 * Checks the library's sort menus and genre playback through the running program, using
 * LibraryProvider as MediaStore. Songs are checked by name and then by duration, and artists by
 * name and then by song count. The Rock genre's screen is then opened and played, and the player
 * service is polled for its queue. Titles are picked out of the screen texts by their " Song"
 * ending, so the assertions see only song rows, in screen order.
 */
package com.velmelio.booming.ui.screen.library

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import com.velmelio.booming.ProgramStart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {

    /** MediaStore: three songs of different lengths, two by Singer and one by Zither Band, and the genre Rock holding two of them. */
    class LibraryProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // A query whose last path segment is genres lists the single genre, Rock with id 5,
            // and returns before any song rows are added.
            if (uri.pathSegments.last() == "genres") {
                addRow(projection!!.map { mapOf(MediaStore.Audio.Genres._ID to 5L, MediaStore.Audio.Genres.NAME to "Rock")[it] })
                return@apply
            }
            // A members query stands for the genre's songs and skips song 2, so Rock holds songs 1
            // and 3.
            val inGenre = uri.pathSegments.last() == "members"
            for ((id, title, duration) in listOf(Triple(1L, "Banana Song", 300_000L), Triple(2L, "Apple Song", 100_000L), Triple(3L, "Cherry Song", 200_000L))) {
                if (inGenre && id == 2L) continue
                val row = mapOf(
                    AudioColumns._ID to id, MediaStore.Audio.Genres.Members.AUDIO_ID to id, AudioColumns.TITLE to title,
                    AudioColumns.DATA to "/music/$id.mp3", AudioColumns.DURATION to duration, AudioColumns.ALBUM_ID to id,
                    AudioColumns.ALBUM to "Album $id", AudioColumns.ARTIST_ID to if (id == 2L) 21L else 20L,
                    AudioColumns.ARTIST to if (id == 2L) "Zither Band" else "Singer"
                )
                addRow(projection!!.map { row[it] })
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun theSongsAndArtistsFollowTheChosenSortOrderAndAGenrePlays() {
        Robolectric.buildContentProvider(LibraryProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.openTab("Library")
            var texts = program.awaitTexts { "Genres" in it && "Cherry Song" in it }
            assertEquals(listOf("Apple Song", "Banana Song", "Cherry Song"), texts.filter { it.endsWith(" Song") })
            program.click("Sort order: Name")
            program.awaitTexts { "Duration" in it }
            program.click("Duration")
            texts = program.awaitTexts { "Sort order: Duration" in it }
            // By duration the order is Apple (100000 ms), then Cherry (200000 ms), then Banana
            // (300000 ms).
            assertEquals(listOf("Apple Song", "Cherry Song", "Banana Song"), texts.filter { it.endsWith(" Song") })

            // Artists by name, then by how many songs they have.
            program.click("Artists")
            texts = program.awaitTexts { "Zither Band" in it }
            assertEquals(listOf("Singer", "Zither Band"), texts.filter { it == "Singer" || it == "Zither Band" })
            program.click("Sort order: Name")
            program.awaitTexts { "SongCount" in it }
            program.click("SongCount")
            texts = program.awaitTexts { "Sort order: SongCount" in it }
            // Singer has songs 1 and 3 and Zither Band has only song 2, so ordering by song count
            // puts Zither Band first.
            assertEquals(listOf("Zither Band", "Singer"), texts.filter { it == "Singer" || it == "Zither Band" })

            program.click("Genres")
            program.awaitTexts { "Rock" in it }
            program.click("Rock")
            // The genre's total is songs 1 and 3: 300000 + 200000 = 500000 ms, which is 8 min 20
            // s, shown as 08:20.
            program.awaitTexts { "Play" in it && "Cherry Song" in it && "2 songs • 08:20" in it }
            program.click("Play")
            val player = program.service.get().player
            var waits = 0
            // Polls for up to 300 rounds, advancing the main looper 20 ms each time, until the
            // service's player holds both genre songs.
            while (player.mediaItemCount < 2 && waits++ < 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            // Media ids are the MediaStore ids as strings, so the genre must play song 1 and then
            // song 3.
            assertEquals(listOf("1", "3"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        } finally {
            program.stop()
        }
    }
}
