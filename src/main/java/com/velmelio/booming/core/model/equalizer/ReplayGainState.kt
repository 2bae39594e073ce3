package com.velmelio.booming.core.model.equalizer

import com.velmelio.booming.data.model.replaygain.ReplayGainMode

/**
 * Which ReplayGain tag is applied, and the preamp in decibels for tracks with and without a tag.
 */
data class ReplayGainState(
    val mode: ReplayGainMode,
    val preamp: Float,
    val preampWithoutGain: Float
)
