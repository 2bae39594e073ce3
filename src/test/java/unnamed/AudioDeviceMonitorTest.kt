/*
 * Checks that AudioDeviceMonitor, given a volume-change broadcast, reports the music stream's
 * current volume and gives the stream's maximum as the upper end of its range.
 */
package unnamed

import android.content.Intent
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudioDeviceMonitorTest {
    @Test
    fun aVolumeChangeShowsInTheFlow() {
        val context = RuntimeEnvironment.getApplication()
        val monitor = AudioDeviceMonitor(context)
        val audioManager = context.getSystemService(AudioManager::class.java)!!

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // The broadcast is handed straight to onReceive, so no receiver registration is involved.
        monitor.onReceive(context, Intent("android.media.VOLUME_CHANGED_ACTION"))

        assertEquals(3f, monitor.volume.value.volume)
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat(), monitor.volume.value.range.endInclusive)
    }
}
