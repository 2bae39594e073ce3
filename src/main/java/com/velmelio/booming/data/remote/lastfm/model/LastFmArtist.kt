/*
 * Decodes the artist.getInfo reply, with a nullable field at every level.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

/**
 * The artist.getInfo response. Everything may be missing, so an unknown artist still decodes and
 * the screen falls back to another biography source.
 */
@Serializable
data class LastFmArtist(val artist: Artist? = null) {
    @Serializable
    data class Artist(val name: String? = null, val url: String? = null, val bio: Bio? = null)

    /**
     * Summary and content are independent, so one may be present without the other.
     */
    @Serializable
    data class Bio(val summary: String? = null, val content: String? = null)
}
