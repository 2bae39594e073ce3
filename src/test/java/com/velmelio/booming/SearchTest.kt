/*
 * Exercises search from the home screen: typed queries, the album and playlist filters, voice
 * input, and the search and play-from-search intents. The provider mimics a LIKE filter: it trims
 * percent signs from the first selection argument and keeps the titles that contain it, ignoring
 * case. Both songs share album 5, Tunes, so album results show up as that name. Helpers find
 * Compose nodes by walking each Compose root in the window.
 */
package com.velmelio.booming

import android.app.Activity
import android.app.SearchManager
import android.content.ContentProvider
import android.content.Intent
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.database.BoomingDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /** MediaStore's audio table with two songs of one album; a LIKE argument keeps the titles containing it. */
    class TwoSongsProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // For example, "%morn%" becomes morn and keeps only Morning Tune. With no selection
            // argument, every title passes.
            val text = selectionArgs?.firstOrNull()?.trim('%').orEmpty()
            for ((id, title) in listOf(1L to "Morning Tune", 2L to "Evening Tune")) {
                // ignoreCase lets the lowercase query "morning" match Morning Tune.
                if (!title.contains(text, ignoreCase = true)) continue
                val row = mapOf(
                    MediaStore.Audio.AudioColumns._ID to id,
                    MediaStore.Audio.AudioColumns.TITLE to title,
                    MediaStore.Audio.AudioColumns.DATA to "/music/$id.mp3",
                    MediaStore.Audio.AudioColumns.ALBUM_ID to 5L,
                    MediaStore.Audio.AudioColumns.ALBUM to "Tunes"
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
    fun theHomeScreensSearchFindsTheSongsWhoseTitleHoldsTheQuery() {
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            // The lowercase query relies on the provider's case-insensitive match.
            openSearch(program).setText("morning")
            val texts = program.awaitTexts { "Morning Tune" in it }
            assertFalse("Evening Tune" in texts)
        } finally {
            program.stop()
        }
    }

    @Test
    fun theFiltersKeepOnlyAlbumsThroughLaterEditsOrOnlyPlaylists() {
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            // A playlist named Tune mix gives the playlists filter a result that matches "tune".
            runBlocking { GlobalContext.get().get<BoomingDatabase>().playlistDao.insertPlaylist(PlaylistEntity(0, "Tune mix", null, null)) }
            val field = openSearch(program)
            field.setText("tune")
            program.awaitTexts { "Morning Tune" in it && "Tunes" in it }
            val activity = program.activity.get()
            activity.findViewById<View>(R.id.filter_albums)!!.performClick()
            // With Albums chosen, the songs disappear and only the album Tunes remains.
            program.awaitTexts { "Morning Tune" !in it && "Tunes" in it }
            // The edit's search keeps the chosen filter.
            field.setText("tun")
            // "tun" still matches every song, the album and the playlist, so only the kept filter
            // can leave Morning Tune out.
            assertFalse("Morning Tune" in program.awaitTexts { "Tunes" in it })
            activity.findViewById<View>(R.id.filter_all)!!.performClick()
            program.awaitTexts { "Morning Tune" in it && "Evening Tune" in it }
            activity.findViewById<View>(R.id.filter_playlists)!!.performClick()
            program.awaitTexts { "Tune mix" in it && "Tunes" !in it && "Morning Tune" !in it }
        } finally {
            program.stop()
        }
    }

    @Test
    fun theVoiceButtonSearchesForWhatTheRecognizerHeard() {
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            openSearch(program)
            val activity = program.activity.get()
            activity.findViewById<View>(R.id.voice_search_button)!!.performClick()
            // peek leaves the started intent in place, and receiveResult then delivers the
            // recognizer's answer for it to the activity.
            val asked = shadowOf(activity).peekNextStartedActivityForResult().intent
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
            // Recognizer results are listed best match first. Only the first one, evening, is
            // searched, so Morning Tune must not appear.
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("evening", "morning")))
            val texts = program.awaitTexts { "Evening Tune" in it }
            assertFalse("Morning Tune" in texts)
        } finally {
            program.stop()
        }
    }

    @Test
    fun aSearchIntentOpensTheSearchScreenAndAPlayFromSearchPlaysWhatItFinds() {
        Robolectric.buildContentProvider(TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            // newIntent hands the intent to the running activity, as a new intent arriving at it
            // would.
            program.activity.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "evening"))
            val texts = program.awaitTexts { "Evening Tune" in it }
            assertFalse("Morning Tune" in texts)

            val player = program.service.get().player
            // Waits until the activity has a controller before sending the play-from-search
            // intent.
            idleUntil { program.activity.get().playerViewModel.controller != null }
            program.activity.newIntent(
                Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "morning")
            )
            // Reads the service's own player, to see what the session actually queued.
            idleUntil { player.mediaItemCount > 0 }
            val titles = { (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title.toString() } }
            assertEquals(listOf("Morning Tune"), titles())

            // A search that finds nothing leaves the queue; the session handles a later command after it.
            program.activity.newIntent(
                Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "xylophone")
            )
            // Setting repeat through the controller and seeing it reach the player shows that the
            // session still handles commands after the empty search.
            program.activity.get().playerViewModel.controller!!.repeatMode = Player.REPEAT_MODE_ONE
            idleUntil { player.repeatMode == Player.REPEAT_MODE_ONE }
            assertEquals(listOf("Morning Tune"), titles())
        } finally {
            program.stop()
        }
    }

    /**
     * Idles the main looper and sleeps 10 ms, up to 500 times. When time runs out it returns
     * without failing, and the assertion that follows reports the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Clicks the home screen's Search and waits for the search screen's field. */
    private fun openSearch(program: ProgramStart): AppCompatEditText {
        program.awaitTexts { "Morning Tune" in it }
        // The Search button is matched by its content description, not by text.
        node(program) { SemanticsActions.OnClick in it.config && "Search" in descriptions(it) }
            .config[SemanticsActions.OnClick].action!!()
        // Suggestions disappearing marks that the search screen has replaced the home screen.
        program.awaitTexts { "Suggestions" !in it }
        return program.activity.get().findViewById<AppCompatEditText>(R.id.search_edit_text)!!
    }

    private fun node(program: ProgramStart, which: (SemanticsNode) -> Boolean): SemanticsNode =
        roots(program.activity.get().window.decorView)
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first(which)

    /**
     * Checks only the node and its direct children, not deeper descendants.
     */
    private fun descriptions(node: SemanticsNode): List<String> =
        (listOf(node) + node.children).flatMap {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
