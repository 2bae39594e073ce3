package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

/**
 * The user.getInfo response: the profile sits under the "user" key.
 */
@Serializable
data class LastFmUserResponse(val user: LastFmUser)
