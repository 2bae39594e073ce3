/*
 * Drives the whole app under Robolectric through ProgramStart to check the queue screen, the sleep
 * timer screen and the queue's delete action. Each test loads a queue through the activity's
 * playerViewModel or leaves it empty, moves the NavHostFragment to a destination, and waits with
 * awaitTexts until the expected text appears. Buttons are found in the Compose semantics tree by
 * the text or content description on the node or its direct children, and their OnClick actions
 * are called directly instead of dispatching touches. OneSongProvider takes the MediaStore
 * authority for the delete test, serving one row until that row is deleted. program.stop() always
 * runs in finally.
 */
package com.velmelio.booming.ui.screen.queue

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.playback.PlaybackScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QueueScreenTest {

    @Test
    fun theQueueScreenMarksTheCurrentSongAndRemovesOneFromThePlayersQueue() {
        val program = ProgramStart()
        try {
            // With startPlaying false the queue is loaded without playback, and the first song,
            // One, is the current one.
            program.activity.get().playerViewModel.openQueue(listOf(song(1, "One"), song(2, "Two")), startPlaying = false)
            navigate(program, R.id.nav_queue)
            val texts = program.awaitTexts { "Two" in it }
            // awaitTexts returns the screen's texts in order, so the marker directly after "One"
            // ties it to that row.
            assertEquals("Now playing", texts[texts.indexOf("One") + 1])
            // drop keeps the texts from "Two" onward, so the marker must not appear anywhere on
            // the second row.
            assertTrue("Now playing" !in texts.drop(texts.indexOf("Two")))

            // The second song's remove action.
            clickables(program, "Remove from queue")[1].config[SemanticsActions.OnClick].action!!()
            program.awaitTexts { "Two" !in it }
            // The removal has to reach the service's player as well as the list on screen: two
            // items become one.
            assertEquals(1, program.service.get().player.mediaItemCount)

            // A locked queue offers no removal.
            clickables(program, "Lock queue").single().config[SemanticsActions.OnClick].action!!()
            program.awaitTexts { "Remove from queue" !in it }
        } finally {
            program.stop()
        }
    }

    @Test
    fun theSleepTimerScreenStartsATimerShowsTheTimeLeftAndCancelsIt() {
        val program = ProgramStart()
        try {
            navigate(program, R.id.nav_sleep_timer)
            // The wait lets the screen compose before its buttons are looked up.
            program.awaitTexts { "Start" in it }
            clickables(program, "Start").single().config[SemanticsActions.OnClick].action!!()
            // Starting without changing anything shows thirty minutes left.
            program.awaitTexts { "30:00 left" in it }
            clickables(program, "Cancel").single().config[SemanticsActions.OnClick].action!!()
            program.awaitTexts { "Start" in it }
            // Cancelling also clears the scheduler's end time, not only the text on screen.
            assertNull(GlobalContext.get().get<PlaybackScheduler>().endTime.value)
        } finally {
            program.stop()
        }
    }

    @Test
    fun theQueuesDeleteActionDeletesTheSongsFileAndItsMediaStoreRowOnceConfirmed() {
        val file = File.createTempFile("song", ".mp3")
        // get() returns the provider instance, so the temp file's path can be set on it after
        // creation.
        Robolectric.buildContentProvider(OneSongProvider::class.java).create(MediaStore.AUTHORITY).get().path = file.path
        val program = ProgramStart()
        try {
            // The repository reads song 7 from OneSongProvider, with the temp file as its path.
            val repository = MediaRepository()
            program.activity.get().playerViewModel.openQueue(listOf(repository.song(7)), startPlaying = false)
            navigate(program, R.id.nav_queue)
            program.awaitTexts { "Delete" in it }
            clickables(program, "Delete").single().config[SemanticsActions.OnClick].action!!()
            // The idle shows the confirm dialog, and the next line confirms through its positive
            // button.
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // An empty list means the provider's row is gone, and the missing file means the file
            // on disk was deleted too.
            assertEquals(emptyList<Song>(), repository.songs())
            assertFalse(file.exists())
        } finally {
            program.stop()
        }
    }

    /** MediaStore's audio table holding one song, id 7, until it is deleted. */
    class OneSongProvider : ContentProvider() {
        /**
         * Empty until the test sets it after creating the provider.
         */
        var path = ""
        /**
         * Once true, queries return the columns without any row.
         */
        private var deleted = false

        override fun onCreate() = true

        /**
         * Ignores the uri, selection and sort order. The single row fills only the projected
         * columns, in projection order, and a column missing from the map gets null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val row = mapOf(MediaStore.Audio.AudioColumns._ID to 7L, MediaStore.Audio.AudioColumns.TITLE to "Seven", MediaStore.Audio.AudioColumns.DATA to path)
            if (!deleted) cursor.addRow(projection!!.map { row[it] })
            return cursor
        }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
            // Only a uri ending in id 7 counts as a deletion, and it reports one row removed.
            deleted = ContentUris.parseId(uri) == 7L
            return if (deleted) 1 else 0
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    }

    private fun navigate(program: ProgramStart, destination: Int) {
        // fragment_container holds the NavHostFragment whose controller switches screens.
        val host = program.activity.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        host.navController.navigate(destination)
        // Idling lets the new destination compose before the test looks for its nodes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The clickable nodes that show or describe the label, in the screen's order. */
    private fun clickables(program: ProgramStart, label: String): List<SemanticsNode> =
        roots(program.activity.get().window.decorView)
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config && label in labels(it) }

    /**
     * Looks only at the node and its direct children, content descriptions first, then texts. A
     * button whose icon child is described as "Remove from queue" matches even though the button
     * node itself has no label.
     */
    private fun labels(node: SemanticsNode): List<String> =
        (listOf(node) + node.children).flatMap {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
        }

    /**
     * Collects the node and all of its descendants depth-first, with parents before children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Walks the view tree and collects every Compose host view.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the id and title vary, and the path is derived from the title: song(1, "One") gets
     * "/music/One.mp3". Every other field is fixed.
     */
    private fun song(id: Long, title: String) =
        Song(id, title, "/music/$title.mp3", 1, 2020, 0, 1000, 0, 0, 1, "Album", 1, "Artist", null, null, null, false)
}
