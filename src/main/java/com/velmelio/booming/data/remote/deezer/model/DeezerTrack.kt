/*
 * Decodes a Deezer track; artist and album stay null when absent.
 */
package com.velmelio.booming.data.remote.deezer.model

import kotlinx.serialization.Serializable

@Serializable
data class DeezerTrack(
    val id: Long,
    val title: String,
    val artist: DeezerArtist? = null,
    val album: DeezerAlbum? = null
)
