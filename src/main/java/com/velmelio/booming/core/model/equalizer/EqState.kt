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

data class BassBoostState(
    val enabled: Boolean,
    val supported: Boolean,
    val strength: Float,
    val strengthRange: ClosedFloatingPointRange<Float>
)

data class VirtualizerState(
    val enabled: Boolean,
    val supported: Boolean,
    val strength: Float,
    val strengthRange: ClosedFloatingPointRange<Float>
)

data class LoudnessGainState(
    val enabled: Boolean,
    val supported: Boolean,
    val gain: Float,
    val gainRange: ClosedFloatingPointRange<Float>
)
