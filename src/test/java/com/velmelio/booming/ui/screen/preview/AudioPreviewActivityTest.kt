/*
 * Checks, under Robolectric, that the audio preview activity started by an ACTION_VIEW intent
 * hands a MediaStore song to the PlaybackService player and shows its title, and that a file it
 * cannot read ends in a toast and a finishing activity. AudioProvider answers MediaStore audio
 * lookups with a single row whose data path and file point at a WAV that the test writes first.
 * withService creates the service and registers its binder, so the preview's controller binds to
 * it, and it releases the PlaybackManager and destroys the service afterwards. awaitUntil
 * alternates idling the main looper with real sleeps until a condition holds, and texts reads the
 * Compose semantics tree to find what is on screen.
 */
package com.velmelio.booming.ui.screen.preview

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import com.velmelio.booming.playback.PlaybackManager
import com.velmelio.booming.playback.PlaybackService
import com.velmelio.booming.ui.screen.AudioPreviewActivity
import com.velmelio.booming.writeSilentWav
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AudioPreviewActivityTest {

    /** MediaStore's audio table holding song 7, a 4-second WAV file. */
    class AudioProvider : ContentProvider() {
        /**
         * Returning true reports the provider as ready when Robolectric creates it.
         */
        override fun onCreate() = true

        /**
         * Ignores the uri, selection and sort order, and always answers with the same single row.
         * Only the asked-for columns are filled, in projection order, and a column missing from
         * the map gets null: a projection of [_id, title] gives [7, "Shared Tune"]. A null
         * projection throws at the !! below.
         */
        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            val row = mapOf(
                MediaStore.Audio.AudioColumns._ID to 7L,
                MediaStore.Audio.AudioColumns.TITLE to "Shared Tune",
                MediaStore.Audio.AudioColumns.DATA to file().path,
                MediaStore.Audio.AudioColumns.DURATION to 4000L
            )
            addRow(projection!!.map { row[it] })
        }

        /**
         * Whatever mode is asked for, the shared WAV opens read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY)

        /**
         * Nothing else is supported: there is no type, insert gives null, and delete and update
         * change zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun aMediaStoreSongOpenedFromAnotherAppPlaysInTheServiceAndShowsItsTitle() {
        // The WAV has to exist before the preview reads it through the row's data path or
        // openFile.
        writeSilentWav(file())
        // Registering under MediaStore's authority routes lookups of the content uri built below
        // to AudioProvider.
        Robolectric.buildContentProvider(AudioProvider::class.java).create(MediaStore.AUTHORITY)
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7)
        withService { service ->
            val preview = open(uri, "audio/wav")
            val player = service.player
            // The first lambda gives only the failure message. The wait ends once the player holds
            // one item, is set to play and the title is on screen.
            awaitUntil({ "${player.mediaItemCount} ${player.playWhenReady} ${texts(preview.get())}" }) {
                player.mediaItemCount == 1 && player.playWhenReady && "Shared Tune" in texts(preview.get())
            }
            // The media id is the row id, 7, that was appended to the uri.
            assertEquals("7", player.currentMediaItem!!.mediaId)
            // The handled intent no longer carries the uri.
            assertEquals(null, preview.get().intent.data)
            // The activity is torn down before withService releases the PlaybackManager and
            // destroys the service.
            preview.pause().stop().destroy()
        }
    }

    @Test
    fun anUnreadableFileShowsTheToastAndFinishes() {
        // The file in the cache folder is never created, so opening it has to fail.
        val uri = Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "missing.mp3"))
        withService {
            val preview = open(uri, "audio/mpeg")
            // The state text is fixed because only isFinishing matters here.
            awaitUntil({ "not finishing" }) { preview.get().isFinishing }
            assertEquals("This file can't be played", ShadowToast.getTextOfLatestToast())
        }
    }

    /**
     * setup drives the activity through create, start and resume, so the intent is handled before
     * this returns.
     */
    private fun open(uri: Uri, type: String) = Robolectric.buildActivity(
        AudioPreviewActivity::class.java, Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
    ).setup()

    /** PlaybackService, bound where the preview's media controller looks for it. */
    private fun withService(block: (PlaybackService) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        try {
            block(service.get())
            // Runs only when block returns normally; the finally still destroys the service if
            // block throws.
            GlobalContext.get().get<PlaybackManager>().release()
        } finally {
            // The session's id stays taken until the service releases it.
            service.destroy()
        }
    }

    /** Lets the main looper and the preview's reading run; playback runs on real time. */
    private fun awaitUntil(state: () -> String, done: () -> Boolean) {
        // Each round moves the looper forward 20 ms of virtual time and then sleeps 10 ms of real
        // time, because playback runs on real time. After 2000 rounds, about 20 seconds of
        // sleeping, the state is reported.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("The preview did not get there: ${state()}")
    }

    /**
     * Each Compose root is measured and laid out first so that its semantics tree reflects the
     * latest state. The Text values of every node in that tree are then flattened into one list.
     */
    private fun texts(activity: AudioPreviewActivity): List<String> = roots(activity.window.decorView).flatMap {
        it.measureAndLayoutForTest()
        all(it.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    }

    /**
     * Collects the node and all of its descendants depth-first, with parents before children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Walks the view tree and collects every Compose host view; a leaf that is not a Compose host
     * adds nothing.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }


    companion object {
        /**
         * Both the provider that Robolectric creates and the test reach the WAV through this one
         * path.
         */
        fun file() = File(RuntimeEnvironment.getApplication().cacheDir, "shared.wav")
    }
}
