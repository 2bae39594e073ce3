/*
 * Holds the state the equalizer screen shows: the equalizer switch with its band count, and one
 * holder per sound effect. Bass boost, virtualizer and loudness gain each pair an on switch and a
 * supported flag with one value and its range. The limiter and compressor hold several values,
 * each with its own range. isUsable needs both flags: an equalizer that is supported but switched
 * off gives false.
 */
package com.velmelio.booming.core.model.equalizer

/**
 * The equalizer switch, whether the device has an equalizer at all and the band count chosen for it.
 */
data class EqState(
    val enabled: Boolean,
    val isSupported: Boolean,
    val preferredBandCount: Int
) {
    // Band and effect controls respond only while a supported equalizer is switched on.
    val isUsable: Boolean
        get() = isSupported && enabled
}

/**
 * strength is not checked against strengthRange here; the range travels with it for the control
 * that sets it.
 */
data class BassBoostState(
    val enabled: Boolean,
    val supported: Boolean,
    val strength: Float,
    val strengthRange: ClosedFloatingPointRange<Float>
)

/**
 * Same shape as BassBoostState, for the virtualizer's strength.
 */
data class VirtualizerState(
    val enabled: Boolean,
    val supported: Boolean,
    val strength: Float,
    val strengthRange: ClosedFloatingPointRange<Float>
)

/**
 * gain and gainRange play the part that strength and its range play in the other effects.
 */
data class LoudnessGainState(
    val enabled: Boolean,
    val supported: Boolean,
    val gain: Float,
    val gainRange: ClosedFloatingPointRange<Float>
)

/**
 * The output limiter (the platform dynamics processing's limiter stage): times in milliseconds,
 * threshold and post gain in decibels, ratio as N:1. Each value comes with its slider range.
 */
data class LimiterState(
    val enabled: Boolean,
    val attackTimeMs: Float,
    val attackTimeRange: ClosedFloatingPointRange<Float>,
    val releaseTimeMs: Float,
    val releaseTimeRange: ClosedFloatingPointRange<Float>,
    val postGain: Float,
    val postGainRange: ClosedFloatingPointRange<Float>,
    val ratio: Float,
    val ratioRange: ClosedFloatingPointRange<Float>,
    val threshold: Float,
    val thresholdRange: ClosedFloatingPointRange<Float>
)

/**
 * The compressor (the platform dynamics processing's band compressor stage): times in
 * milliseconds, threshold, knee, noise gate and gains in decibels, ratios as N:1. Each value comes
 * with its slider range.
 */
data class CompressorState(
    val enabled: Boolean,
    val attackTimeMs: Float,
    val attackTimeRange: ClosedFloatingPointRange<Float>,
    val releaseTimeMs: Float,
    val releaseTimeRange: ClosedFloatingPointRange<Float>,
    val kneeWidth: Float,
    val kneeWidthRange: ClosedFloatingPointRange<Float>,
    val noiseGateThreshold: Float,
    val noiseGateThresholdRange: ClosedFloatingPointRange<Float>,
    val preGain: Float,
    val preGainRange: ClosedFloatingPointRange<Float>,
    val postGain: Float,
    val postGainRange: ClosedFloatingPointRange<Float>,
    val ratio: Float,
    val ratioRange: ClosedFloatingPointRange<Float>,
    val expanderRatio: Float,
    val expanderRatioRange: ClosedFloatingPointRange<Float>,
    val threshold: Float,
    val thresholdRange: ClosedFloatingPointRange<Float>
)
