package com.velmelio.booming.ui.screen.library

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {

    /** MediaStore: three songs of different lengths, and the genre Rock holding two of them. */
    class LibraryProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            if (uri.pathSegments.last() == "genres") {
                addRow(projection!!.map { mapOf(MediaStore.Audio.Genres._ID to 5L, MediaStore.Audio.Genres.NAME to "Rock")[it] })
                return@apply
            }
            val inGenre = uri.pathSegments.last() == "members"
            for ((id, title, duration) in listOf(Triple(1L, "Banana Song", 300L), Triple(2L, "Apple Song", 100L), Triple(3L, "Cherry Song", 200L))) {
                if (inGenre && id == 2L) continue
                val row = mapOf(
                    AudioColumns._ID to id, MediaStore.Audio.Genres.Members.AUDIO_ID to id, AudioColumns.TITLE to title,
                    AudioColumns.DATA to "/music/$id.mp3", AudioColumns.DURATION to duration, AudioColumns.ALBUM_ID to id,
                    AudioColumns.ALBUM to "Album $id", AudioColumns.ARTIST_ID to 20L, AudioColumns.ARTIST to "Singer"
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
    fun theSongsFollowTheChosenSortOrderAndAGenrePlays() {
        Robolectric.buildContentProvider(LibraryProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            val host = program.activity.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_library)
            var texts = program.awaitTexts { "Genres" in it && "Cherry Song" in it }
            assertEquals(listOf("Apple Song", "Banana Song", "Cherry Song"), texts.filter { it.endsWith(" Song") })
            click(program, "Sort order: Name")
            program.awaitTexts { "Duration" in it }
            click(program, "Duration")
            texts = program.awaitTexts { "Sort order: Duration" in it }
            assertEquals(listOf("Apple Song", "Cherry Song", "Banana Song"), texts.filter { it.endsWith(" Song") })

            click(program, "Genres")
            program.awaitTexts { "Rock" in it }
            click(program, "Rock")
            program.awaitTexts { "Play" in it && "Cherry Song" in it }
            click(program, "Play")
            val player = program.service.get().player
            var waits = 0
            while (player.mediaItemCount < 2 && waits++ < 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            assertEquals(listOf("1", "3"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        } finally {
            program.stop()
        }
    }

    /** Clicks the innermost clickable node that shows the text. */
    private fun click(program: ProgramStart, text: String) {
        val node = composeRoots(program.activity.get().window.decorView)
            .flatMap { clickables(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { shows(it, text) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { shows(it, text) }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
