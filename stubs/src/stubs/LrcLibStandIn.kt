// lrclib stand-in (lyrics service) for tests: holds tracks with their plain and synced lyrics and
// answers api/get (one track by name, artist, album and duration, 404 when none) and api/search
// (every track whose name, and artist and album where given, contain the terms).
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.math.abs

class LrcLibStandIn : StandInServer() {
    class Track(
        val trackName: String,
        val artistName: String,
        val albumName: String,
        val durationSeconds: Double,
        val plainLyrics: String?,
        val syncedLyrics: String?,
        val instrumental: Boolean = false
    )

    val tracks = mutableListOf<Track>()

    override fun answer(call: StandInServer.Call): Answer {
        val fields = call.fields
        return when (call.path) {
            "/api/get" -> {
                val track = fields["track_name"]
                val artist = fields["artist_name"]
                if (track == null || artist == null) {
                    return error(400, "MissingParameters", "track_name and artist_name are required")
                }
                val album = fields["album_name"]
                val duration = fields["duration"]?.toDoubleOrNull()
                // Like the service, the duration may differ by two seconds at most.
                val found = tracks.firstOrNull {
                    it.trackName.equals(track, true) && it.artistName.equals(artist, true) &&
                        (album == null || it.albumName.equals(album, true)) &&
                        (duration == null || abs(it.durationSeconds - duration) <= 2)
                } ?: return error(404, "TrackNotFound", "Failed to find specified track")
                Answer(200, record(found))
            }
            "/api/search" -> {
                // Unlike lrclib, which also accepts a general q parameter in place of track_name
                // and matches by full-text search, this stub requires track_name, ignores q and
                // matches by plain case-insensitive substring.
                val track = fields["track_name"] ?: return error(400, "MissingParameters", "track_name is required")
                val found = tracks.filter {
                    it.trackName.contains(track, true) && it.artistName.contains(fields["artist_name"].orEmpty(), true) &&
                        it.albumName.contains(fields["album_name"].orEmpty(), true)
                }
                Answer(200, buildJsonArray { found.forEach { add(record(it)) } })
            }
            else -> error(404, "NotFound", "Unknown path")
        }
    }

    private fun record(track: Track): JsonObject = buildJsonObject {
        put("id", tracks.indexOf(track) + 1)
        put("trackName", track.trackName)
        put("artistName", track.artistName)
        put("albumName", track.albumName)
        put("duration", track.durationSeconds)
        put("instrumental", track.instrumental)
        put("plainLyrics", track.plainLyrics)
        put("syncedLyrics", track.syncedLyrics)
    }

    private fun error(status: Int, name: String, message: String) = Answer(status, buildJsonObject {
        put("code", status)
        put("name", name)
        put("message", message)
    })
}
