/*
 * Decodes a Last.fm user's name, real name (JSON key "realname") and URL from JSON.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastFmUser(
    val name: String,
    @SerialName("realname") val realName: String,
    val url: String,
)
