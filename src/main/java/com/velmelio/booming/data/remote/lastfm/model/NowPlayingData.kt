/*
 * Decodes a now-playing reply's track, artist, album and album artist, each as a CorrectableField,
 * plus an IgnoredMessage.
 */
package com.velmelio.booming.data.remote.lastfm.model

import kotlinx.serialization.Serializable

@Serializable
data class NowPlayingData(
    val track: CorrectableField,
    val artist: CorrectableField,
    val album: CorrectableField,
    val albumArtist: CorrectableField,
    val ignoredMessage: IgnoredMessage,
)
