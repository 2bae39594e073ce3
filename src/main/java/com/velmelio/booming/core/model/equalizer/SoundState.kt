/*
 * Plain values for the balance, tempo and volume controls; each keeps the range its slider allows
 * beside the value, and nothing here clamps a value into that range.
 */
package com.velmelio.booming.core.model.equalizer

/**
 * Left/right balance: negative leans left, positive right.
 */
data class BalanceState(
    val balance: Float,
    val range: ClosedFloatingPointRange<Float>
)

data class TempoState(
    val speed: Float,
    val speedRange: ClosedFloatingPointRange<Float>,
    val pitch: Float,
    val pitchRange: ClosedFloatingPointRange<Float>,
    // When set, pitch follows speed instead of being adjusted on its own.
    val isFixedPitch: Boolean
)

data class VolumeState(
    val volume: Float,
    val range: ClosedFloatingPointRange<Float>,
    // A fixed-volume output ignores volume changes.
    val isFixed: Boolean = false
) {
    /**
     * Unspecified leaves isFixed at its default, false, so an output that hasn't been read yet
     * counts as adjustable.
     */
    companion object {
        // Before the output has been read: full volume on a 0..1 scale.
        @JvmField
        val Unspecified = VolumeState(1f, 0f..1f)
    }
}
