package com.velmelio.booming.data.model.replaygain

/**
 * The ReplayGain tags of one file: gains in decibels, peaks as linear sample values. A gain of 0
 * or a peak of 1 stands for a missing tag.
 */
data class ReplayGain(
    val trackGain: Float = 0f,
    val trackPeak: Float = 1f,
    val albumGain: Float = 0f,
    val albumPeak: Float = 1f
)
