/*
 * Drives playback end to end. A song started from the home screen must reach the mini player,
 * pause from there, expand to the now-playing panel, skip to the next song and change repeat. A
 * queue saved in the playback store must come back at start. The provider serves two 4-second
 * silent WAV files from the cache directory, both to metadata queries and through openFile.
 * ClockedAudioTrack keeps playback from racing to the end of the queue before the checks run.
 * Private helpers walk every Compose root in the window to find nodes by text.
 */
package com.velmelio.booming

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.media3.common.Player
import com.velmelio.booming.core.model.queue.PlaybackState
import com.velmelio.booming.core.model.queue.SavedQueueItem
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import unnamed.PlaybackStateStore

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class PlayerPanelTest {

    /** MediaStore's audio table with two songs, each a 4-second WAV file; an id argument keeps that song. */
    class TwoSongsProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            for ((id, title) in listOf(1L to "Morning Tune", 2L to "Evening Tune")) {
                // With a selection argument, only the song whose id equals it is kept: "2" keeps
                // Evening Tune alone. With no argument, both rows are returned. single() requires
                // exactly one argument when any are given.
                if (selectionArgs?.single()?.equals("$id") == false) continue
                // DATA points at the WAV file the test writes, and DURATION matches its 4 seconds.
                val row = mapOf(
                    MediaStore.Audio.AudioColumns._ID to id,
                    MediaStore.Audio.AudioColumns.TITLE to title,
                    MediaStore.Audio.AudioColumns.ARTIST to "Band",
                    MediaStore.Audio.AudioColumns.DATA to file(id).path,
                    MediaStore.Audio.AudioColumns.DURATION to 4000L,
                    MediaStore.Audio.AudioColumns.DATE_ADDED to id
                )
                addRow(projection!!.map { row[it] })
            }
        }

        /**
         * The song id is the URI's last path segment, so a URI ending in /2 opens 2.wav read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri.lastPathSegment!!.toLong()), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun aSongPlayedFromTheHomeScreenShowsInTheMiniPlayerWhichPausesItAndExpandsToSkipAndRepeat() {
        // Both WAV files must exist before playback starts, because DATA and openFile both point
        // at them.
        for (id in 1L..2L) writeSilentWav(file(id))
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.awaitTexts { "Evening Tune" in it && "Morning Tune" in it }
            // The home screen's Play plays the library's songs.
            node(program) { SemanticsActions.OnClick in it.config && "Play" in texts(it) }
                .config[SemanticsActions.OnClick].action!!()
            val activity = program.activity.get()
            val miniPlayer = activity.supportFragmentManager.findFragmentById(R.id.mini_player_container) as MiniPlayerFragment
            // The controller is read again on each call, so every check sees the view model's
            // current controller rather than one captured earlier.
            val controller = { activity.playerViewModel.controller!! }
            val titles = listOf("Morning Tune", "Evening Tune")
            // Either title may play first, so the test accepts both and remembers which one
            // played.
            program.awaitTexts { controller().isPlaying && miniPlayer.binding.titleText.text in titles }
            val first = miniPlayer.binding.titleText.text.toString()
            assertEquals(View.VISIBLE, miniPlayer.binding.root.visibility)
            assertEquals("Band", miniPlayer.binding.subtitleText.text.toString())

            miniPlayer.binding.playPauseButton.performClick()
            // Checking playWhenReady as well as isPlaying confirms a real pause, since isPlaying
            // is also false while the player buffers.
            program.awaitTexts { !controller().isPlaying && !controller().playWhenReady }

            // The mini player expands to the now-playing panel, whose Next moves on.
            miniPlayer.binding.root.performClick()
            program.awaitTexts { "Next" in it }
            // The semantics click action is invoked directly, without dispatching touch events.
            node(program) { SemanticsActions.OnClick in it.config && "Next" in texts(it) }
                .config[SemanticsActions.OnClick].action!!()
            // titles minus first leaves the other song, the one Next must move to.
            program.awaitTexts { miniPlayer.binding.titleText.text == (titles - first).single() }
            node(program) { SemanticsActions.OnClick in it.config && "Repeat off" in texts(it) }
                .config[SemanticsActions.OnClick].action!!()
            // The label changes from Repeat off to Repeat all, and the controller's repeat mode
            // must agree with it.
            program.awaitTexts { "Repeat all" in it && controller().repeatMode == Player.REPEAT_MODE_ALL }
            // Its Playing queue collapses it and opens the queue screen.
            node(program) { SemanticsActions.OnClick in it.config && "Playing queue" in texts(it) }
                .config[SemanticsActions.OnClick].action!!()
            program.awaitTexts { "Lock queue" in it && "Now playing" in it }
        } finally {
            program.stop()
        }
    }

    @Test
    fun aQueueRestoredAtTheStartShowsItsSongsInTheMiniPlayerAndTheQueue() {
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        // resolveObject returns the application's store named main. The cast assumes that store
        // holds PlaybackState.
        @Suppress("UNCHECKED_CAST")
        val store = PlaybackStateStore.resolveObject(RuntimeEnvironment.getApplication(), "main") as DataStore<PlaybackState>
        runBlocking {
            // Saves both songs with index 1, which selects the second item, Evening Tune, as the
            // one the mini player must show at start.
            store.updateData { PlaybackState(listOf(SavedQueueItem("1", file(1).path), SavedQueueItem("2", file(2).path)), 1, 0L) }
        }
        val program = ProgramStart()
        try {
            val activity = program.activity.get()
            val miniPlayer = activity.supportFragmentManager.findFragmentById(R.id.mini_player_container) as MiniPlayerFragment
            program.awaitTexts { miniPlayer.binding.titleText.text == "Evening Tune" }
            assertEquals("Band", miniPlayer.binding.subtitleText.text.toString())
            miniPlayer.binding.root.performClick()
            node(program) { SemanticsActions.OnClick in it.config && "Playing queue" in texts(it) }
                .config[SemanticsActions.OnClick].action!!()
            val texts = program.awaitTexts { "Lock queue" in it && "Morning Tune" in it }
            // The queue screen lists Now playing directly after the current song's title.
            assertEquals("Now playing", texts[texts.indexOf("Evening Tune") + 1])
        } finally {
            program.stop()
            // The store outlives the test's application: the next test starts with no saved queue.
            runBlocking { store.updateData { PlaybackState() } }
        }
    }

    /**
     * Searches every Compose root in the window, parents before children, and returns the first
     * match. That is the outermost matching node, which is why texts looks through descendants.
     */
    private fun node(program: ProgramStart, which: (SemanticsNode) -> Boolean): SemanticsNode =
        roots(program.activity.get().window.decorView)
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first(which)

    /**
     * Gathers the texts of the node and all its descendants, so a button whose label sits in a
     * child still matches.
     */
    private fun texts(node: SemanticsNode): List<String> =
        all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Walks the view hierarchy depth first, collecting Compose roots without looking inside them.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }


    companion object {
        /**
         * The provider and the tests share this path, so they agree on where each song's WAV file
         * lives; it resolves against the current test's application.
         */
        fun file(id: Long) = File(RuntimeEnvironment.getApplication().cacheDir, "$id.wav")
    }
}
