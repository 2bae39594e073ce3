/*
 * Deserializes a session object from JSON, holding its name, key and subscriber number.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

@Serializable
data class LastFmSession(
    val name: String,
    val key: String,
    val subscriber: Int
)
