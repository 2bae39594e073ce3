/*
 * Holds one saved or edited equalizer setting; equality and hashing go by the name, the contents
 * of levels and the custom flag.
 */
package com.velmelio.booming.core.model.equalizer

import kotlinx.serialization.Serializable

/**
 * A named set of band levels in decibels, one per band; the list of saved profiles is kept as JSON
 * under the eq.profiles key.
 */
@Serializable
data class EqProfile(
    val name: String,
    val levels: FloatArray,
    // The profile being edited on the bands; it is not offered as a chip to pick.
    val isCustom: Boolean = false
) {
    /**
     * Derived from levels, so it always matches the array's length.
     */
    val numberOfBands: Int
        get() = levels.size

    // Levels are an array, so equality compares their contents rather than the array instance.
    override fun equals(other: Any?): Boolean =
        other is EqProfile && name == other.name && isCustom == other.isCustom &&
            levels.contentEquals(other.levels)

    /**
     * Uses the same fields as equals, so two profiles with the same name, flag and level values
     * hash equally.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + levels.contentHashCode()) * 31 + isCustom.hashCode()
}
