/*
 * Decodes only the scrobble counts. Both levels lack defaults, so a reply missing them fails to
 * decode.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The track.scrobble response; only the accepted/ignored counts under "@attr" are read.
 */
@Serializable
data class ScrobbleResponse(val scrobbles: Scrobbles) {
    @Serializable
    data class Scrobbles(@SerialName("@attr") val attributes: ScrobbleAttributes)
}
