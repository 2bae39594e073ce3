package com.velmelio.booming.ui.screen.info

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.library.home.HomeViewModelTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongDetailTest {

    @Test
    fun theQueueOpensASongsDetailsWhoseTitleEditReachesMediaStore() {
        Robolectric.buildContentProvider(HomeViewModelTest.EditableAudioProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            val repository = MediaRepository()
            program.activity.get().playerViewModel.openQueue(listOf(repository.song(1)), startPlaying = false)
            val host = program.activity.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_queue)
            shadowOf(Looper.getMainLooper()).idle()
            program.awaitTexts { "Details" in it }
            click(program, "Details")

            program.awaitTexts { "Old" in it }
            // The list composes what its window shows; its last rows come on scrolling.
            nodes(program).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(11)
            val texts = program.awaitTexts { "/music/1.mp3" in it }
            assertTrue(texts.containsAll(listOf("Path", "Format", "MP3")))
            nodes(program).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(0)
            program.awaitTexts { "Save" in it && saveEnabled(program) }

            nodes(program).first { SemanticsActions.SetText in it.config && "Old" in labels(it) }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("Renamed"))
            click(program, "Save")
            // The title row shows the song as MediaStore holds it after the save.
            program.awaitTexts { "Renamed" in it }
            assertEquals("Renamed", repository.song(1).title)
        } finally {
            program.stop()
        }
    }

    private fun saveEnabled(program: ProgramStart): Boolean =
        nodes(program).any { SemanticsActions.OnClick in it.config && "Save" in labels(it) && SemanticsProperties.Disabled !in it.config }

    private fun click(program: ProgramStart, label: String) {
        nodes(program).first { SemanticsActions.OnClick in it.config && label in labels(it) }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(program: ProgramStart): List<SemanticsNode> =
        roots(program.activity.get().window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun labels(node: SemanticsNode): List<String> =
        (listOf(node) + node.children).flatMap {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } +
                listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
