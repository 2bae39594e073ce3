/*
 * Hands the screen's start and cancel to PlaybackScheduler and exposes its end time, which the
 * screen reads as null while no timer runs.
 */
package com.velmelio.booming.ui.screen.sleeptimer

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velmelio.booming.playback.PlaybackScheduler
import kotlinx.coroutines.flow.StateFlow

/** The sleep timer screen: starts a timer of some minutes, cancels it, shows when it ends. */
class SleepTimerViewModel(appContext: Context, private val scheduler: PlaybackScheduler) : ViewModel() {
    val endTime: StateFlow<Long?> = scheduler.endTime

    /**
     * Converts in Long arithmetic, so 30 minutes becomes 1,800,000 ms.
     */
    fun start(minutes: Int) = scheduler.schedule(minutes * 60_000L)

    fun cancel() = scheduler.cancel()
}
