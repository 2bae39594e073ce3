/*
 * Holds a headphone correction as two parallel lists, frequency and gain, that fromGraphicEq fills
 * sorted by frequency, which gainAt relies on. gainAt interpolates between the two surrounding
 * points and holds the end gain outside the curve. Both lists default to empty, and a profile with
 * no frequencies reads as 0 dB everywhere.
 */
package com.velmelio.booming.core.model.equalizer.autoeq

import kotlin.math.ln
import kotlinx.serialization.Serializable

/**
 * A headphone profile taken from the AutoEq listing; the imported ones are kept as JSON under the
 * eq.profiles.autoeq key. Its correction is the GraphicEQ curve: gains in decibels at rising
 * frequencies in hertz.
 */
@Serializable
data class AutoEqProfile(
    val name: String,
    val frequencies: List<Float> = emptyList(),
    val gains: List<Float> = emptyList()
) {
    /** The curve's gain at a frequency, read linearly on a logarithmic frequency scale. */
    fun gainAt(frequency: Float): Float {
        if (frequencies.isEmpty()) return 0f
        if (frequency <= frequencies.first()) return gains.first()
        if (frequency >= frequencies.last()) return gains.last()
        val above = frequencies.indexOfFirst { it >= frequency }
        val below = above - 1
        // Example: points at 100 Hz with 0 dB and at 1000 Hz with -6 dB; at 316.2 Hz share is 0.5,
        // giving -3 dB, and an exact match on a point gives share 1 and that point's gain.
        val share = (ln(frequency) - ln(frequencies[below])) / (ln(frequencies[above]) - ln(frequencies[below]))
        return gains[below] + (gains[above] - gains[below]) * share
    }

    companion object {
        /**
         * Reads an AutoEq GraphicEQ file ("GraphicEQ: 20 -6.3; 21 -6.2; ..."); null when the text
         * holds no such curve.
         */
        fun fromGraphicEq(name: String, text: String): AutoEqProfile? {
            val line = text.lineSequence().firstOrNull { it.trimStart().startsWith("GraphicEQ:") } ?: return null
            val points = line.substringAfter("GraphicEQ:").split(';').mapNotNull { point ->
                val values = point.trim().split(Regex("\\s+"))
                val frequency = values.getOrNull(0)?.toFloatOrNull()
                val gain = values.getOrNull(1)?.toFloatOrNull()
                // A point must be exactly two numbers with a positive frequency, since gainAt
                // takes its logarithm; the empty piece after a trailing semicolon is dropped here.
                if (values.size == 2 && frequency != null && gain != null && frequency > 0f) frequency to gain else null
            }.sortedBy { it.first }
            if (points.isEmpty()) return null
            return AutoEqProfile(name, points.map { it.first }, points.map { it.second })
        }
    }
}
