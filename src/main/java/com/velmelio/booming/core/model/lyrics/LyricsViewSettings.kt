package com.velmelio.booming.core.model.lyrics

/**
 * How the lyrics screen behaves; tapping a line seeks there, and with [resumeOnSeek] playback
 * resumes too.
 */
data class LyricsViewSettings(val resumeOnSeek: Boolean)
