/*
 * Decodes the accepted and ignored counts of a scrobble reply as integers.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrobbleAttributes(
    val accepted: Int,
    val ignored: Int,
)
