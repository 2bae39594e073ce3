/*
 * Deserializes a JSON object that pairs a text value with its corrected string.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CorrectableField(
    val corrected: String,
    @SerialName("#text") val text: String
)
