package com.velmelio.booming.ui.screen.lyrics

import android.content.ClipData
import android.content.ClipboardManager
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
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.LrcLibStandIn
import unnamed.LyricsEditorFragmentArgs
import unnamed.LyricsRepository

@RunWith(RobolectricTestRunner::class)
class LyricsEditorTest {

    @Test
    fun lyricsFoundOnLrclibArePickedSavedAndCleared() {
        val synced = "[00:01.00]Hello\n[00:04.50]World"
        // A local server that answers like LrcLib. The track below matches the song's title and
        // artist and carries both plain and synced text.
        val lrcLib = LrcLibStandIn().start() as LrcLibStandIn
        lrcLib.tracks += LrcLibStandIn.Track("Morning", "Band", "Record", 200.0, "Hello\nWorld", synced)
        val program = ProgramStart()
        try {
            loadKoinModules(module { single { LyricsRepository(get(), get(), lrcLib.baseUrl + "api/") } })
            val song = Song.emptySong.copy(id = 7, title = "Morning", artistName = "Band")
            (program.activity.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .navController.navigate(R.id.nav_lyrics_editor, LyricsEditorFragmentArgs(hashMapOf("extraSong" to song)).toBundle())
            program.awaitTexts { "Write lyrics here" in it }

            click(program, "Search lyrics")
            program.awaitTexts { synced in it }
            // Clicking the result whose text is the synced lyrics picks that result.
            click(program, synced)
            click(program, "Save")
            val repository = GlobalContext.get().get<LyricsRepository>()
            program.awaitTexts { ShadowToast.getTextOfLatestToast() == "Changes saved successfully" }
            // Saving stores the synced text under the song's id 7.
            check(runBlocking { repository.storedLyrics(7) }!!.lyrics == synced)

            click(program, "Clear")
            click(program, "Save")
            // After Clear and Save, the stored record remains with null lyrics; the !! needs the
            // record itself to exist.
            program.awaitTexts { runBlocking { repository.storedLyrics(7) }!!.lyrics == null }

            // The Plain switch offers the record's plain text instead.
            click(program, "Search lyrics")
            program.awaitTexts { synced in it }
            click(program, "Plain")
            program.awaitTexts { "Hello\nWorld" in it && synced !in it }
        } finally {
            program.stop()
            lrcLib.stop()
        }
    }

    @Test
    fun pasteTakesThePlaceOfTheSelection() {
        val program = ProgramStart()
        try {
            val activity = program.activity.get()
            val song = Song.emptySong.copy(id = 7, title = "Morning")
            (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .navController.navigate(R.id.nav_lyrics_editor, LyricsEditorFragmentArgs(hashMapOf("extraSong" to song)).toBundle())
            program.awaitTexts { "Write lyrics here" in it }
            val clipboard = activity.getSystemService(ClipboardManager::class.java)!!

            // Each paste goes in at the cursor, so the second paste lands after the first and
            // gives FirstSecond.
            clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "First"))
            click(program, "Paste")
            clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "Second"))
            click(program, "Paste")
            program.awaitTexts { edited(program) == "FirstSecond" }
            // With everything selected, the paste replaces the whole text, leaving only Second.
            click(program, "Select all")
            click(program, "Paste")
            program.awaitTexts { edited(program) == "Second" }
        } finally {
            program.stop()
        }
    }

    /** The text field's text. */
    private fun edited(program: ProgramStart): String? =
        roots(program.activity.get().window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Clicks the screen's node whose texts hold [text]. */
    private fun click(program: ProgramStart, text: String) {
        // Called with a condition that holds at once, so whatever awaitTexts runs before checking
        // takes place before the tree is read.
        program.awaitTexts { true }
        // Takes the first clickable node whose own texts or descendant texts include text exactly.
        // first throws if no node does.
        roots(program.activity.get().window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsActions.OnClick in it.config && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Returns a node's own texts followed by those of all its descendants, so a row matches on
     * text held in its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Returns every node of a semantics subtree, root first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Collects the Compose roots in the view tree. A root is not searched further, and other leaf
     * views give nothing.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
