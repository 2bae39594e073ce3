/*
 * Shapes the JSON body of a submit-listens request: a listen type plus a list of listens. Each
 * listen has an optional time and required track metadata. createPayloadSerializer exposes the
 * list serializer for callers that encode the payload on its own.
 */
package com.velmelio.booming.data.remote.listenbrainz.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The body of a submit-listens request: listen_type is "single" for a scrobble and
 * "playing_now" for the track being played.
 */
@Serializable
data class ListenBrainzSubmission(
    @SerialName("listen_type") val listenType: String,
    val payload: List<Listen>
) {
    /**
     * listened_at is left out for "playing_now", which has no time.
     */
    @Serializable
    data class Listen(
        @SerialName("listened_at") val listenedAt: Long? = null,
        @SerialName("track_metadata") val trackMetadata: TrackMetadata
    )

    /**
     * Artist and track names are required, and only the release name may be absent.
     */
    @Serializable
    data class TrackMetadata(
        @SerialName("artist_name") val artistName: String,
        @SerialName("track_name") val trackName: String,
        @SerialName("release_name") val releaseName: String? = null
    )

    companion object {
        @JvmStatic
        fun createPayloadSerializer(): KSerializer<List<Listen>> = ListSerializer(Listen.serializer())
    }
}
