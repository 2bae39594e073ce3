package com.velmelio.booming.playback

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Looper
import androidx.media3.common.MediaItem
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Before
    fun start() {
        // The app started Koin with its modules; this test declares its own.
        stopKoin()
        startKoin { modules(module { single { preferences } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun send(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun headsetAndBluetoothConnectionsPauseAndResumeAsTheSettingsSay() {
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val player = service.player
        player.setMediaItem(MediaItem.fromUri("file:///music/a.mp3"))
        player.play()

        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        assertFalse(player.playWhenReady)

        // Resuming on connect is off by default.
        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        assertFalse(player.playWhenReady)

        preferences.edit().putBoolean("resume_on_bluetooth_connect", true).commit()
        send(
            Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra("android.bluetooth.profile.extra.STATE", 2)
        )
        assertTrue(player.playWhenReady)
    }
}
