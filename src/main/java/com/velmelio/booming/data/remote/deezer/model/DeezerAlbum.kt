/*
 * Decodes a Deezer album whose id and title are required; the three cover sizes stay null when
 * absent.
 */
package com.velmelio.booming.data.remote.deezer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeezerAlbum(
    val id: Long,
    val title: String,
    @SerialName("cover_medium") val coverMedium: String? = null,
    @SerialName("cover_big") val coverBig: String? = null,
    @SerialName("cover_xl") val coverXl: String? = null
)
