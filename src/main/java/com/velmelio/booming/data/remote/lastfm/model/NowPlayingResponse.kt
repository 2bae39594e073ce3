/*
 * Wraps NowPlayingData under the JSON key "nowplaying", which matches the property name.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

@Serializable
data class NowPlayingResponse(val nowplaying: NowPlayingData)
