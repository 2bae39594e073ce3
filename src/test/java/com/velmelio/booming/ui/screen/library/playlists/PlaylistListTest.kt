package com.velmelio.booming.ui.screen.library.playlists

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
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
        Robolectric.buildContentProvider(SearchTest.TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.awaitTexts { "Morning Tune" in it }
            val host = program.activity.get().supportFragmentManager
                .findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_playlists)
            program.awaitTexts { "No playlists" in it }
            val database = GlobalContext.get().get<BoomingDatabase>()

            click(program, "New playlist")
            val create = latestDialog()
            create.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals("The playlist name cannot be empty", ShadowToast.getTextOfLatestToast())
            assertTrue(create.isShowing)
            input(create).setText(" Road ")
            create.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "Road" in it }
            assertEquals("Created playlist Road", ShadowToast.getTextOfLatestToast())

            click(program, "New playlist")
            val again = latestDialog()
            input(again).setText("Road")
            again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { ShadowToast.getTextOfLatestToast() == "A playlist named Road exists" }
            assertTrue(again.isShowing)
            again.dismiss()
            val road = runBlocking { database.playlistDao.playlist("Road") }.single()

            // The way the queue screen hands its songs to the dialog.
            val fragment = host.childFragmentManager.primaryNavigationFragment!!
            val morning = program.activity.get().libraryViewModel.getSongs().value!!.first { it.title == "Morning Tune" }
            AddToPlaylistDialog().apply { arguments = bundleOf("extra_songs" to arrayListOf(morning)) }
                .show(fragment.childFragmentManager, "ADD_TO_PLAYLIST")
            val add = latestDialog()
            add.listView.performItemClick(add.listView.adapter.getView(0, null, add.listView), 0, 0)
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "Morning Tune" in it && "Road" in it && "No playlists" !in it }
            assertEquals(listOf("Morning Tune"), runBlocking { database.songDao.songsFromPlaylist(road.id) }.map { it.title })

            click(program, "Rename")
            val edit = latestDialog()
            input(edit).setText("Night")
            edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "Night" in it }
            assertEquals(road.id, runBlocking { database.playlistDao.playlist("Night") }.single().id)

            click(program, "Delete")
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.awaitTexts { "No playlists" in it }
            assertTrue(runBlocking { database.playlistDao.playlistsWithSongs() }.isEmpty())
            assertTrue(runBlocking { database.songDao.songsFromPlaylist(road.id) }.isEmpty())
        } finally {
            program.stop()
        }
    }

    private fun latestDialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Never came to pass")
    }

    private fun input(dialog: AlertDialog): EditText = views(dialog.window!!.decorView).filterIsInstance<EditText>().first()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Clicks the screen's button whose text is [text]. */
    private fun click(program: ProgramStart, text: String) {
        val node = roots(program.activity.get().window.decorView)
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsActions.OnClick in it.config && text in texts(it) }
        node.config[SemanticsActions.OnClick].action!!()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
