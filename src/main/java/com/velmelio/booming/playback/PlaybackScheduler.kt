/*
 * Keeps one delayed pause on the main looper and shows its end time in a flow. Scheduling again
 * replaces the earlier timer; when the timer fires, the flow is cleared and the shared controller
 * is asked to pause.
 */
package com.velmelio.booming.playback

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Pauses playback after a delay (the sleep timer); one timer at a time. */
class PlaybackScheduler(private val playbackManager: PlaybackManager) {
    private val handler = Handler(Looper.getMainLooper())
    private val scheduledEnd = MutableStateFlow<Long?>(null)
    private val pause = Runnable {
        // Cleared before the pause is requested, so the flow reads null as soon as the timer
        // fires, even while the controller is still connecting.
        scheduledEnd.value = null
        playbackManager.connect { it.pause() }
    }

    /** When the timer ends, on the elapsed-realtime clock; null when no timer runs. */
    val endTime: StateFlow<Long?> = scheduledEnd.asStateFlow()

    fun schedule(delayMillis: Long) {
        // Removing the old runnable first keeps a single timer: scheduling 10 minutes and then 20
        // leaves only the 20-minute pause.
        handler.removeCallbacks(pause)
        handler.postDelayed(pause, delayMillis)
        // A delay of 1800000 ms at an elapsed time of 5000 ms gives an end time of 1805000.
        scheduledEnd.value = SystemClock.elapsedRealtime() + delayMillis
    }

    fun cancel() {
        handler.removeCallbacks(pause)
        scheduledEnd.value = null
    }
}
