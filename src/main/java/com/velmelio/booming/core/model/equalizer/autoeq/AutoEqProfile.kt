package com.velmelio.booming.core.model.equalizer.autoeq

import kotlinx.serialization.Serializable

/**
 * A headphone profile taken from the AutoEq listing; the imported ones are kept as JSON under the
 * eq.profiles.autoeq key.
 */
@Serializable
data class AutoEqProfile(val name: String)
