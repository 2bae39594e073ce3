/*
 * Checks that calling PlaybackManager.release() while connect() is still pending keeps the
 * callback from ever getting a controller. The service is bound in-process, so the connection
 * could complete once the main looper idles.
 */
package com.velmelio.booming.playback

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackManagerTest {
    @Test
    fun releasedWhileConnectingItHandsOutNoController() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        try {
            val manager = PlaybackManager(context)
            var controller: MediaController? = null
            manager.connect { controller = it }
            // release() runs before the looper is idled, so the connection has not been answered
            // yet.
            manager.release()
            // Idling lets any pending connection reply run, and the callback must still not fire.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(controller)
        } finally {
            // The session's id stays taken until the service releases it.
            service.destroy()
        }
    }
}
