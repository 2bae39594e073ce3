package com.velmelio.booming.playback

import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import unnamed.PlaybackBroadcastReceiver
import unnamed.UpcomingItemsController

/**
 * The media session service: plays through ExoPlayer wrapped in [UpcomingItemsController], and
 * follows headset and bluetooth connections as the settings say.
 */
class PlaybackService : MediaLibraryService() {
    lateinit var player: UpcomingItemsController
    private var mediaSession: MediaLibrarySession? = null
    private val bluetoothReceiver = PlaybackBroadcastReceiver(this, 0)
    private val headsetReceiver = PlaybackBroadcastReceiver(this, 1)

    override fun onCreate() {
        super.onCreate()
        val exoPlayer = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true
            )
            .build()
        player = UpcomingItemsController(exoPlayer)
        mediaSession = MediaLibrarySession.Builder(this, player, object : MediaLibrarySession.Callback {}).build()
        ContextCompat.registerReceiver(
            this, headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG), ContextCompat.RECEIVER_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            bluetoothReceiver,
            IntentFilter().apply {
                addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")
                addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
            },
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = mediaSession

    override fun onDestroy() {
        unregisterReceiver(headsetReceiver)
        unregisterReceiver(bluetoothReceiver)
        mediaSession?.release()
        player.release()
        super.onDestroy()
    }
}
