package com.velmelio.booming.data.remote.listenbrainz.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The validate-token response; user_name is only there when the token is valid.
 */
@Serializable
data class ListenBrainzTokenValidation(
    val valid: Boolean = false,
    @SerialName("user_name") val userName: String? = null,
    val message: String? = null
)
