/*
 * Drives PlayerViewModel against a real PlaybackService built by Robolectric, reached through
 * PlaybackManager. startService creates the service and registers its binder for bindService. Each
 * test then gives commands through the view model and polls the service's player with idleUntil.
 * After each test the manager is released, the service destroyed and Koin stopped.
 */
package com.velmelio.booming.ui.screen.player

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.session.MediaSessionService
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.playback.PlaybackManager
import com.velmelio.booming.playback.PlaybackScheduler
import com.velmelio.booming.playback.PlaybackService
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.preference.PreferenceManager
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Built with each test instance but created only in startService.
     */
    private val serviceController = Robolectric.buildService(PlaybackService::class.java)
    private val playbackManager = PlaybackManager(context)

    @After
    fun stop() {
        // The session's id stays taken until the service releases it.
        playbackManager.release()
        serviceController.destroy()
        // Stops Koin so that no context carries over into the next test.
        stopKoin()
    }

    @Test
    fun opensAQueueInThePlaybackService() {
        val service = startService()
        val viewModel = PlayerViewModel(preferences, MediaRepository(), playbackManager)

        viewModel.openQueue(listOf(song(1, "One"), song(2, "Two")), startPosition = 1, startPlaying = false)
        // The command is not applied at once, so the looper runs until both items arrive.
        idleUntil { service.player.mediaItemCount == 2 }

        // startPosition 1 makes the second song current.
        assertEquals(1, service.player.currentMediaItemIndex)
        assertEquals("Two", service.player.currentMediaItem!!.mediaMetadata.title.toString())
        viewModel.toggleShuffle()
        idleUntil { service.player.shuffleModeEnabled }
        assertTrue(service.player.shuffleModeEnabled)
    }

    @Test
    fun shuffleStartsAtTheFirstSongOfTheShuffledOrder() {
        val service = startService()
        // A seeded order, so that the shuffled order does not start at the list's first song.
        (service.player.wrappedPlayer as ExoPlayer).setShuffleOrder(ShuffleOrder.DefaultShuffleOrder(0, 1L))
        PlayerViewModel(preferences, MediaRepository(), playbackManager)
            .openAndShuffleQueue(listOf(song(1, "One"), song(2, "Two"), song(3, "Three")))
        idleUntil { service.player.mediaItemCount == 3 }

        // The index of the first window in the shuffled order.
        val first = service.player.currentTimeline.getFirstWindowIndex(true)
        assertNotEquals(0, first)
        assertEquals(first, service.player.currentMediaItemIndex)
    }

    @Test
    fun theSleepTimerPausesPlaybackWhenItEnds() {
        val service = startService()
        // Called without startPlaying, openQueue starts playback, as the wait on playWhenReady
        // shows.
        PlayerViewModel(preferences, MediaRepository(), playbackManager).openQueue(listOf(song(1, "One")))
        idleUntil { service.player.playWhenReady }

        val sleepTimer = SleepTimerViewModel(context, PlaybackScheduler(playbackManager))
        // A one-minute timer: after 59 s of looper time playback goes on, and the last second ends
        // it.
        sleepTimer.start(minutes = 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(service.player.playWhenReady)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { !service.player.playWhenReady }
        // A finished timer clears its end time.
        assertNull(sleepTimer.endTime.value)
    }

    private fun startService(): PlaybackService {
        val service = serviceController.create().get()
        // Robolectric does not bind to services by itself. This hands the binder that the service
        // gives a MediaSessionService client to any bindService call for this component.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlaybackService::class.java),
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        return service
    }

    /**
     * A Song with the given id and title, a path built from the title, and fixed values for every
     * other field.
     */
    private fun song(id: Long, title: String) =
        Song(id, title, "/music/$title.mp3", 1, 2020, 0, 1000, 0, 0, 1, "Album", 1, "Artist", null, null, null, false)

    private fun idleUntil(condition: () -> Boolean) {
        // Runs up to 200 rounds of the main looper, sleeping 10 ms between rounds, before failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("The service did not answer")
    }
}
