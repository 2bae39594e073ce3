/*
 * Makes Robolectric's AudioTrack report a playback head that advances with the shadow clock while
 * the track plays, capped by the frames actually written. play starts the clock. Pause and stop
 * add the elapsed time to playedMillis, and flush clears it. getPlaybackHeadPosition turns the
 * saved milliseconds plus the running ones into frames.
 */
package com.velmelio.booming

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts each frame as played the moment it is written, so a player runs
 * through its queue as fast as it can write it, and a test may look only after the last song has
 * ended. Under this shadow a playing track plays its frames at their rate on the shadow clock, which
 * the test moves.
 */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    private var playedMillis = 0L

    /** When the track started playing on the shadow clock; -1 while it doesn't play. */
    private var playingSince = -1L

    @Implementation
    override fun play() {
        super.play()
        // A repeated play while already playing keeps the original start time, so no elapsed time
        // is lost.
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() = stopClock()

    @Implementation
    protected fun native_stop() = stopClock()

    @Implementation
    override fun flush() {
        super.flush()
        playedMillis = 0
        // After flush, playedMillis is back to zero, so a playing track restarts its clock from
        // the current shadow time.
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val millis = playedMillis + if (playingSince < 0) 0 else SystemClock.uptimeMillis() - playingSince
        // Takes the smaller of the written frames and the elapsed frames. For example, 500 ms at
        // 8000 Hz gives 4000 frames, reported only if at least 4000 have been written.
        return minOf(super.getPlaybackHeadPosition().toLong(), millis * track.sampleRate / 1000).toInt()
    }

    private fun stopClock() {
        if (playingSince >= 0) playedMillis += SystemClock.uptimeMillis() - playingSince
        playingSince = -1
    }
}
