/*
 * Persists the queue, the current index and the position through DataStore as one JSON document
 * that is rewritten whole on every change. defaultValue, an empty queue at index 0 and position 0,
 * is what DataStore supplies before anything has been written.
 */
package com.velmelio.booming.core.model.queue

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/** One queued item as saved: its media id and the uri it plays from. */
@Serializable
data class SavedQueueItem(val mediaId: String, val uri: String)

/** The queue, the item playing and its position, kept across restarts of the playback service. */
@Serializable
data class PlaybackState(
    val queue: List<SavedQueueItem> = emptyList(),
    val index: Int = 0,
    val positionMs: Long = 0L
)

/** Reads and writes [PlaybackState] as JSON for its DataStore. */
object PlaybackStateSerializer : Serializer<PlaybackState> {
    override val defaultValue = PlaybackState()

    /**
     * The default Json rejects unknown keys as well as malformed text, and either one becomes a
     * CorruptionException for DataStore's corruption handling; a field that is missing takes its
     * default.
     */
    override suspend fun readFrom(input: InputStream): PlaybackState = try {
        Json.decodeFromString(PlaybackState.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read the playback state", e)
    }

    override suspend fun writeTo(t: PlaybackState, output: OutputStream) {
        output.write(Json.encodeToString(PlaybackState.serializer(), t).encodeToByteArray())
    }
}
