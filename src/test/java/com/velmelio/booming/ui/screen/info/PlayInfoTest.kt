/*
 * Drives the whole app under Robolectric, from its start to an album's play info screen, with a
 * fake MediaStore audio provider and one seeded play count row. The provider is registered and the
 * row written before navigation, so the screens read both. The test then clicks from the home
 * screen into the album and its play info. It polls the main looper until the history list fills,
 * then checks the header, the totals and one row per song.
 */
package com.velmelio.booming.ui.screen.info

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.data.local.room.PlayCountEntity
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.ui.component.views.InfoView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayInfoTest {

    /** MediaStore's audio table: one album of two songs. */
    class AlbumProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // Both songs share album id 10 and artist id 20, so they group into one album; each id
            // also serves as the track number.
            for ((id, title) in listOf(1L to "First Song", 2L to "Second Song")) {
                val row = mapOf(
                    AudioColumns._ID to id, AudioColumns.TITLE to title, AudioColumns.DATA to "/music/$id.mp3",
                    AudioColumns.TRACK to id, AudioColumns.ALBUM_ID to 10L, AudioColumns.ALBUM to "Blue Album",
                    AudioColumns.ARTIST_ID to 20L, AudioColumns.ARTIST to "Singer"
                )
                // Values are picked in the projection's order so they line up with the cursor's
                // columns; a requested column absent from the row map gets null.
                addRow(projection!!.map { row[it] })
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun anAlbumsScreenOpensItsPlayInfoWhichSumsItsSongsCountsAndListsEachSong() {
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to
        // AlbumProvider, so it must run before ProgramStart.
        Robolectric.buildContentProvider(AlbumProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            runBlocking {
                // Only First Song gets a play count row, so Second Song should show as never
                // played; the album totals come from this single entity.
                GlobalContext.get().get<BoomingDatabase>().playCountDao.upsertSongInPlayCount(
                    PlayCountEntity(1, "/music/1.mp3", "First Song", 1, 0, 0, 0, 0, 0, 10, "Blue Album", 20, "Singer", null, null, 1000, 3, 1)
                )
            }
            // The album's screen, from the home screen, opens its play info.
            program.awaitTexts { "Blue Album" in it }
            program.click("Blue Album")
            program.awaitTexts { "Play info" in it }
            program.click("Play info")
            // Runs the work the click posted to the main thread before the container is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val root = program.activity.get().findViewById<View>(R.id.history_container) as LinearLayout
            var waits = 0
            // Waits for three children, a divider and two song rows, for at most 500 rounds of 20
            // ms looper time plus 5 ms real sleep. If the rows never arrive the loop still ends,
            // and the checks below fail.
            while (root.childCount < 3 && waits++ < 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
            val activity = program.activity.get()
            assertEquals("Blue Album", activity.findViewById<TextView>(R.id.title_view)!!.text.toString())
            // The image is named after the album's id, as the album's screen names its own.
            assertEquals("10", activity.findViewById<View>(R.id.image_view)!!.transitionName)
            assertEquals("3", activity.findViewById<InfoView>(R.id.play_count_view)!!.getText().toString())
            assertEquals("1", activity.findViewById<InfoView>(R.id.skip_count_view)!!.getText().toString())
            // A divider, then a row a song: the played one with its count, the other never played.
            val rows = (1 until root.childCount).map {
                val row = root.getChildAt(it)
                row.findViewById<TextView>(R.id.title)!!.text.toString() to row.findViewById<TextView>(R.id.text)!!.text.toString()
            }
            assertEquals(listOf("First Song", "Second Song"), rows.map { it.first })
            // Only the prefix is checked, since the text goes on after the count.
            assert(rows[0].second.startsWith("Played 3 times")) { rows[0].second }
            assertEquals("Never played", rows[1].second)
        } finally {
            // Stopping in finally tears the program down even when an assertion fails.
            program.stop()
        }
    }
}
