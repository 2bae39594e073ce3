/*
 * Wraps an optional session, which stays null when the JSON has no session entry.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

@Serializable
data class LastFmSessionResponse(
    val session: LastFmSession? = null
)
