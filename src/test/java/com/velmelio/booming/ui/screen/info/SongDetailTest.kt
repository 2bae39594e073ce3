/*
 * Drives the running program from the queue to song 1's details, then to its tag editor and back,
 * with EditableAudioProvider registered as MediaStore. The queue is filled without playing and
 * opened by navigation. Its Details icon is then clicked by invoking the node's OnClick action.
 * The tag editor is built from the intent that Edit tags started, while the main activity is
 * paused, and a cover pick is answered by hand. The main activity resumes only after Save, so the
 * details can show the new title.
 */
package com.velmelio.booming.ui.screen.info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.coil.CoverStore
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.library.home.HomeViewModelTest
import com.velmelio.booming.ui.screen.tageditor.SongTagEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongDetailTest {

    @Test
    fun theQueueOpensASongsDetailsWhoseTagEditorSavesTheTitleToMediaStoreAndAPickedCover() {
        // Registering this provider under MediaStore.AUTHORITY before ProgramStart makes
        // MediaStore reads in this test see its titles Old, New and Newest, with song 1 titled
        // Old.
        Robolectric.buildContentProvider(HomeViewModelTest.EditableAudioProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            val repository = MediaRepository()
            program.activity.get().playerViewModel.openQueue(listOf(repository.song(1)), startPlaying = false)
            val host = program.activity.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_queue)
            shadowOf(Looper.getMainLooper()).idle()
            program.awaitTexts { "Details" in it }
            // The queue's Details is an icon, named by its description.
            program.nodes().first { node ->
                SemanticsActions.OnClick in node.config &&
                    node.children.any { "Details" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()

            program.awaitTexts { "Old" in it }
            // The list composes what its window shows; its last rows come on scrolling.
            scrollTo(program, 11)
            // The path row comes from the provider's DATA column, /music/$id.mp3, so song 1 shows
            // /music/1.mp3.
            val texts = program.awaitTexts { "/music/1.mp3" in it }
            assertTrue(texts.containsAll(listOf("Path", "Format", "MP3")))
            scrollTo(program, 0)
            program.awaitTexts { "Edit tags" in it }
            click(program, "Edit tags")

            // Under Robolectric, Edit tags only records the started intent. It is taken here to
            // build the editor below, and the main activity is paused first, as a switch of
            // activities would do.
            val intent = shadowOf(program.activity.get()).nextStartedActivity
            program.activity.pause()
            val editor = Robolectric.buildActivity(SongTagEditorActivity::class.java, intent).setup().get()
            // The field shows once the editor has read the song.
            program.awaitTexts { runCatching { program.type("Old", "Renamed", editor) }.isSuccess }
            // A picked image becomes the cover kept under the song's title.
            click(program, "Pick cover", editor)
            val image = File(editor.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            val picker = shadowOf(editor).nextStartedActivityForResult.intent
            // The picker's intent is answered with RESULT_OK and the file's Uri as data, which is
            // how a picked image comes back to the editor.
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            // The cover is looked up under Old because Save has not yet renamed the song.
            program.awaitTexts { CoverStore(editor).file("Old") != null }
            click(program, "Save", editor)
            program.awaitTexts { editor.isFinishing }
            // Save reaches the provider's update, which stores the new title under the id in
            // selectionArgs[0], so a fresh read of song 1 returns Renamed.
            assertEquals("Renamed", repository.song(1).title)

            // The details read the song again on coming back, and lead to its lyrics editor.
            program.activity.resume()
            program.awaitTexts { "Renamed" in it }
            click(program, "Edit lyrics")
            program.awaitTexts { "Search lyrics" in it }
        } finally {
            program.stop()
        }
    }

    /**
     * Clicks the text in the given activity, the main one by default, then runs whatever the click
     * posted to the main looper.
     */
    private fun click(program: ProgramStart, text: String, on: Activity = program.activity.get()) {
        program.click(text, on)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Invokes the ScrollToIndex action of the first node that has one, so the list to scroll must
     * come first among such nodes.
     */
    private fun scrollTo(program: ProgramStart, index: Int) =
        program.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
}
