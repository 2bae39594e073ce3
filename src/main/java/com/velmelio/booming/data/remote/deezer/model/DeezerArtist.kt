/*
 * Decodes a Deezer artist whose id and name are required; each of the three picture sizes is null
 * when the reply omits it.
 */
package com.velmelio.booming.data.remote.deezer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeezerArtist(
    val id: Long,
    val name: String,
    @SerialName("picture_medium") val pictureMedium: String? = null,
    @SerialName("picture_big") val pictureBig: String? = null,
    @SerialName("picture_xl") val pictureXl: String? = null
)
