/*
 * Describes the equalizer's limits. numberOfBands sits beside the set of layouts, and each layout
 * carries its own band count and centre frequencies.
 */
package com.velmelio.booming.core.model.equalizer

/**
 * What the device equalizer offers: its band level range in decibels and its band layouts.
 */
data class EqBandCapabilities(
    val levelRange: ClosedFloatingPointRange<Float>,
    val bandConfigurations: Set<BandConfiguration>,
    val numberOfBands: Int
) {
    /**
     * One band layout: its band count and each band's centre frequency in hertz.
     */
    class BandConfiguration(val numberOfBands: Int, val centerFrequencies: IntArray)

    companion object {
        // No equalizer: no bands and an empty level range.
        val empty = EqBandCapabilities(0f..0f, emptySet(), 0)
    }
}
