/*
 * Connects a Media3 MediaBrowser to PlaybackService and walks the library tree through the
 * session: first the root, then its categories, then the songs. Audio rows come from
 * MediaRepositoryTest.AudioProvider, registered as MediaStore. The service is bound in-process
 * through Robolectric, so every browser call resolves on the main looper. The service controller
 * is created inside the test and destroyed after it.
 */
package com.velmelio.booming.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.velmelio.booming.data.repository.MediaRepositoryTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryBrowsingTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val serviceController = Robolectric.buildService(PlaybackService::class.java)

    @After
    fun stop() {
        serviceController.destroy()
    }

    /**
     * Polls the future up to 300 times and idles the main looper each time, so the session's
     * posted replies run. With 10 ms sleeps in between, it fails after roughly three seconds.
     */
    private fun <T> await(future: ListenableFuture<T>): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (future.isDone) return future.get()
            Thread.sleep(10)
        }
        throw AssertionError("The session did not answer")
    }

    @Test
    fun aBrowserSeesTheLibraryThroughTheSession() {
        // The provider is registered before the service is created, so the library the session
        // reads already holds the test songs.
        Robolectric.buildContentProvider(MediaRepositoryTest.AudioProvider::class.java).create(MediaStore.AUTHORITY)
        val service = serviceController.create().get()
        // Without this mapping, binding to PlaybackService would find no service. Here the browser
        // gets the binder the service returns for the MediaLibraryService interface.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlaybackService::class.java),
            service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))
        )
        val browser = await(
            MediaBrowser.Builder(context, SessionToken(context, ComponentName(context, PlaybackService::class.java)))
                .buildAsync()
        )

        val root = await(browser.getLibraryRoot(null)).value!!
        val categories = await(browser.getChildren(root.mediaId, 0, 100, null)).value!!
        // The first category under the root is expected to be SONGS.
        assertEquals("SONGS", categories.first().mediaId)
        val songs = await(browser.getChildren("SONGS", 0, 100, null)).value!!
        // Lowercase "alpha" comes before "Bravo", so the expected order is not plain code-point
        // order, in which every capital letter sorts first.
        assertEquals(listOf("alpha", "Bravo", "Charlie", "Delta", "Echo"), songs.map { it.mediaMetadata.title })
        browser.release()
    }
}
