/*
 * Drives the library's Playlists tab end to end under Robolectric, against MediaStore content
 * providers the tests register. The first test takes one playlist through its whole life:
 * creation, refusal of an empty name and of a duplicate name, adding a song through the
 * add-to-playlist dialog, removing it from the playlist's song screen, renaming and deleting. It
 * checks the Room database after each step. The second test imports a device playlist with one
 * song unchecked. Dialogs are found through latestDialog, and each test stops its ProgramStart in
 * finally, so a failed assertion still shuts the program down.
 */
package com.velmelio.booming.ui.screen.library.playlists

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.SearchTest
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaylistListTest {

    @Test
    fun aPlaylistIsCreatedFilledRenamedAndDeletedThroughItsDialogs() {
        // The provider answers MediaStore queries for the whole test, and it is registered before
        // ProgramStart so that the library the program reads comes from it.
        Robolectric.buildContentProvider(SearchTest.TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            // Waiting for a song title means the library has loaded before the tab is opened.
            program.awaitTexts { "Morning Tune" in it }
            program.openTab("Playlists")
            val host = program.activity.get().supportFragmentManager
                .findFragmentById(R.id.fragment_container) as NavHostFragment
            program.awaitTexts { "No playlists" in it }
            val database = GlobalContext.get().get<BoomingDatabase>()

            program.click("New playlist")
            val create = latestDialog()
            // An empty name is refused with a toast while the dialog stays open, so the same
            // dialog can be filled in next.
            create.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals("The playlist name cannot be empty", ShadowToast.getTextOfLatestToast())
            assertTrue(create.isShowing)
            // The spaces around the name are trimmed: the toast and the database lookup below both
            // use plain Road.
            input(create).setText(" Road ")
            create.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "Road" in it }
            assertEquals("Created playlist Road", ShadowToast.getTextOfLatestToast())

            program.click("New playlist")
            val again = latestDialog()
            input(again).setText("Road")
            again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Unlike the empty-name check, this answer is awaited by letting the looper run until
            // the toast appears. The dialog stays open and is dismissed by hand.
            await { ShadowToast.getTextOfLatestToast() == "A playlist named Road exists" }
            assertTrue(again.isShowing)
            again.dismiss()
            // single() fails on zero or two rows, so this also proves that the duplicate was not
            // stored.
            val road = runBlocking { database.playlistDao.playlist("Road") }.single()

            // The way the queue screen hands its songs to the dialog.
            val fragment = host.childFragmentManager.primaryNavigationFragment!!
            // The list is read only after the title was seen on screen, and first throws if no
            // song has that title.
            val morning = program.activity.get().libraryViewModel.getSongs().value!!.first { it.title == "Morning Tune" }
            AddToPlaylistDialog().apply { arguments = bundleOf("extra_songs" to arrayListOf(morning)) }
                .show(fragment.childFragmentManager, "ADD_TO_PLAYLIST")
            val add = latestDialog()
            // Row 0 is Road, the only playlist, and clicking it checks it before the positive
            // button adds the song.
            add.listView.performItemClick(add.listView.adapter.getView(0, null, add.listView), 0, 0)
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The list now shows the song, and the empty-list text is gone.
            program.awaitTexts { "Morning Tune" in it && "Road" in it && "No playlists" !in it }
            assertEquals(listOf("Morning Tune"), runBlocking { database.songDao.songsFromPlaylist(road.id) }.map { it.title })

            // The playlist's row opens its songs, where a song is taken out again.
            program.click("Road")
            // Seeing Remove means that the playlist's song screen has opened.
            program.awaitTexts { "Remove" in it }
            program.click("Remove")
            // Removal asks for confirmation, and its positive button does the work.
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "Morning Tune" !in it }
            assertTrue(runBlocking { database.songDao.songsFromPlaylist(road.id) }.isEmpty())
            // Going back returns to the list, whose row carries Rename and Delete.
            host.navController.navigateUp()
            program.awaitTexts { "Rename" in it }

            program.click("Rename")
            val edit = latestDialog()
            input(edit).setText("Night")
            edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "Night" in it }
            // Renaming keeps the row: the same id is now found under the new name.
            assertEquals(road.id, runBlocking { database.playlistDao.playlist("Night") }.single().id)

            program.click("Delete")
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "No playlists" in it }
            // After the delete, no playlist remains and no song stays linked to the old id.
            assertTrue(runBlocking { database.playlistDao.playlistsWithSongs() }.isEmpty())
            assertTrue(runBlocking { database.songDao.songsFromPlaylist(road.id) }.isEmpty())
        } finally {
            program.stop()
        }
    }

    /** MediaStore with two songs and one playlist another app made: the evening song, then the morning one. */
    class DevicePlaylistProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // The rows returned depend only on the path. A members path gives the playlist's
            // songs, evening first. A path ending in playlists gives the one playlist, with id 7.
            // Any other path gives the library. The members check comes first.
            val rows = when {
                "members" in uri.path!! -> listOf(2L to "Evening Tune", 1L to "Morning Tune")
                uri.path!!.endsWith("playlists") -> listOf(7L to "Car Mix")
                else -> listOf(1L to "Morning Tune", 2L to "Evening Tune")
            }
            for ((id, title) in rows) {
                // Each row holds a value under every column these queries ask for: the id goes
                // under both the audio id and _ID, and the title under both the title and the
                // name.
                val row = mapOf(
                    MediaStore.Audio.Playlists.Members.AUDIO_ID to id, MediaStore.Audio.AudioColumns._ID to id,
                    MediaStore.Audio.AudioColumns.TITLE to title, MediaStore.Audio.Playlists.NAME to title,
                    MediaStore.Audio.AudioColumns.DATA to "/music/$id.mp3"
                )
                // Columns are filled in the projection's order, and a requested column missing
                // from the map gets null.
                addRow(projection!!.map { row[it] })
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun aDevicePlaylistIsImportedWithTheSongsLeftChecked() {
        Robolectric.buildContentProvider(DevicePlaylistProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.openTab("Playlists")
            program.awaitTexts { "No playlists" in it }
            program.click("Import playlists")
            // The import dialog lists device playlists in a RecyclerView, found by walking the
            // dialog's views.
            val list = views(latestDialog().window!!.decorView).filterIsInstance<RecyclerView>().single()
            // The list fills in later, and its one child is Car Mix.
            await { list.childCount == 1 }
            list.getChildAt(0).performClick()
            val songs = latestDialog()
            // Both songs start checked; the morning one is unchecked.
            songs.listView.performItemClick(null, 1, 1)
            songs.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val database = GlobalContext.get().get<BoomingDatabase>()
            // The playlist is polled for until it appears, and only then read.
            await { runBlocking { database.playlistDao.playlist("Car Mix") }.isNotEmpty() }
            val playlist = runBlocking { database.playlistDao.playlist("Car Mix") }.single()
            // Only the song left checked was imported.
            assertEquals(listOf("Evening Tune"), runBlocking { database.songDao.songsFromPlaylist(playlist.id) }.map { it.title })
        } finally {
            program.stop()
        }
    }

    private fun latestDialog(): AlertDialog {
        // Running pending main-looper work first lets a dialog whose showing was queued become the
        // latest one. The cast throws if that dialog is not an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun await(done: () -> Boolean) {
        // Runs up to 300 rounds. Each round moves the main looper's clock on by 20 ms and sleeps
        // 10 ms of real time, so work on other threads can progress. That allows 6 seconds of
        // looper time before the wait fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Never came to pass")
    }

    /**
     * Returns the first EditText anywhere in the dialog's view tree, where the name is typed.
     */
    private fun input(dialog: AlertDialog): EditText = views(dialog.window!!.decorView).filterIsInstance<EditText>().first()

    /**
     * A pre-order walk: the view itself, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
