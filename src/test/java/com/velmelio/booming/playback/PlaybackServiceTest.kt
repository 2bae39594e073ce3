/*
 * Drives PlaybackService under Robolectric with its own Koin graph. It checks that audio-output
 * broadcasts pause and resume playback, and that the queue is saved and restored across service
 * restarts and when play is pressed on an empty player. start() replaces the app's Koin with
 * preferences, an in-memory Room database, a ReplayGainAudioProcessor, an EqualizerManager and a
 * MusicRepository, which the service resolves when it is created. send() and idleUntil() push
 * main-looper work, so broadcast receivers and the service's asynchronous restore and save get to
 * run.
 */
package com.velmelio.booming.playback

import androidx.room.Room
import com.velmelio.booming.database.BoomingDatabase
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.velmelio.booming.data.repository.PresetRepository
import com.velmelio.booming.playback.equalizer.EqualizerManager
import com.velmelio.booming.core.model.queue.PlaybackState
import com.velmelio.booming.core.model.queue.SavedQueueItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.velmelio.booming.data.repository.MediaRepository
import unnamed.AudioDeviceMonitor
import unnamed.MusicRepository
import unnamed.PlaybackStateStore
import unnamed.ReplayGainAudioProcessor
import unnamed.SoundSettings

@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences object goes into Koin, so a value a test writes here is the value the
     * service reads.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Before
    fun start() {
        // The app started Koin with its modules; this test declares its own.
        stopKoin()
        startKoin {
            modules(module {
                single { preferences }
                single { ReplayGainAudioProcessor() }
                single { Room.inMemoryDatabaseBuilder(context, BoomingDatabase::class.java).build() }
                // EqualizerManager gets the ReplayGainAudioProcessor single, plus a
                // PresetRepository on the same in-memory database's autoEqDao.
                single { EqualizerManager(context, SoundSettings(context), get(), PresetRepository(get<BoomingDatabase>().autoEqDao), AudioDeviceMonitor(context)) }
                single { MusicRepository(MediaRepository(), get()) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Idling after the broadcast runs the registered receivers before the caller checks the
     * player.
     */
    private fun send(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun headsetAndBluetoothConnectionsPauseAndResumeAsTheSettingsSay() {
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        val player = service.get().player
        player.setMediaItem(MediaItem.fromUri("file:///music/a.mp3"))
        player.play()

        // For ACTION_HEADSET_PLUG, state 0 means unplugged, so the player must stop wanting to
        // play.
        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        assertFalse(player.playWhenReady)

        // Resuming on connect is off by default.
        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        assertFalse(player.playWhenReady)

        // commit() writes synchronously, so the service sees the setting when the next broadcast
        // arrives.
        preferences.edit().putBoolean("resume_on_bluetooth_connect", true).commit()
        // Extra state 2 is BluetoothProfile.STATE_CONNECTED, and with the setting on, the player
        // is expected to resume.
        send(
            Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra("android.bluetooth.profile.extra.STATE", 2)
        )
        assertTrue(player.playWhenReady)
        service.destroy()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Unlike the other polling helpers, this one gives up silently after 5 seconds and leaves
        // the assertions that follow to report the failure.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun queueAndPositionComeBackAfterARestart() {
        val first = Robolectric.buildService(PlaybackService::class.java).create()
        // Waiting for restored first means the start-up restore is over before the test sets its
        // own queue, so the restore cannot replace it.
        idleUntil { first.get().restored }
        // Starts at index 1 and position 4000 ms, so the second item, "2", is the current one.
        first.get().player.setMediaItems(
            listOf(
                MediaItem.Builder().setMediaId("1").setUri("file:///music/a.mp3").build(),
                MediaItem.Builder().setMediaId("2").setUri("file:///music/b.mp3").build()
            ),
            1,
            4000L
        )
        // Destroying the first service must leave the queue saved for the second one.
        first.destroy()

        val second = Robolectric.buildService(PlaybackService::class.java).create()
        val player = second.get().player
        // The second service restores asynchronously, so its queue appears some time after
        // create().
        idleUntil { player.mediaItemCount > 0 }
        assertEquals(2, player.mediaItemCount)
        assertEquals("2", player.currentMediaItem?.mediaId)
        assertEquals(4000L, player.currentPosition)
        second.destroy()
    }

    @Test
    fun playWithAnEmptyQueueResumesTheSavedOne() {
        val started = Robolectric.buildService(PlaybackService::class.java).create()
        val service = started.get()
        try {
            idleUntil { service.restored }
            // The queue was saved, and the player has nothing loaded (as after the service was
            // stopped and a media button starts it again).
            @Suppress("UNCHECKED_CAST")
            val store = PlaybackStateStore.resolveObject(context, "main") as DataStore<PlaybackState>
            service.player.clearMediaItems()
            // Waiting until the service has saved the cleared queue puts the write below after
            // that save, so the save cannot overwrite it.
            idleUntil { runBlocking { store.data.first().queue.isEmpty() } }
            // One item at index 0 and position 2000 ms, which play should bring back.
            runBlocking { store.updateData { PlaybackState(listOf(SavedQueueItem("1", "file:///music/a.mp3")), 0, 2000L) } }
            // Binds in-process, so the MediaController connects to this same service instance.
            shadowOf(context as Application).setComponentNameAndServiceForBindService(
                ComponentName(context, PlaybackService::class.java),
                service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
            )
            val controller = MediaController.Builder(
                context, SessionToken(context, ComponentName(context, PlaybackService::class.java))
            ).buildAsync()
            idleUntil { controller.isDone }
            // play() reaches the session while the player is empty, and the expected result is the
            // saved queue loaded at its saved position.
            controller.get().play()
            idleUntil { service.player.mediaItemCount > 0 }
            assertEquals("1", service.player.currentMediaItem?.mediaId)
            assertEquals(2000L, service.player.currentPosition)
            controller.get().release()
        } finally {
            started.destroy()
        }
    }
}
