/*
 * Decodes the album.getInfo reply; every level is nullable, so a partial reply still decodes.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

/**
 * The album.getInfo response; the album's text is under "wiki". Everything may be missing.
 */
@Serializable
data class LastFmAlbum(val album: Album? = null) {
    @Serializable
    data class Album(
        val name: String? = null,
        val artist: String? = null,
        val url: String? = null,
        val wiki: Wiki? = null
    )

    /**
     * Summary and content are separate and optional, so either may be null while the other is set.
     */
    @Serializable
    data class Wiki(val summary: String? = null, val content: String? = null)
}
