/*
 * Deserializes a JSON object that pairs a message text with its code string.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IgnoredMessage(
    val code: String,
    @SerialName("#text") val text: String
)
