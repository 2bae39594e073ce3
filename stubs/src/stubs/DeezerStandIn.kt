// Deezer stand-in (public search API) for tests: holds artists, albums and tracks and answers
// search/artist, search/album and search/track by matching the query against them, with paging.
// Albums and tracks hold their artist as an "artist" object, as Deezer sends them. It also serves the
// pictures it holds (PNG bytes by path), where its artists' picture fields point.
package stubs

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DeezerStandIn : StandInServer() {
    val artists = mutableListOf<JsonObject>()
    val albums = mutableListOf<JsonObject>()
    val tracks = mutableListOf<JsonObject>()
    val pictures = mutableMapOf<String, ByteArray>()
    /** How many searches reached this server, so callers can tell cached answers apart */
    var searches = 0


    override fun answer(call: StandInServer.Call): Answer {
        pictures[call.path]?.let { return Answer(200, JsonNull, it, "image/png") }
        searches++
        val query = call.fields["q"].orEmpty()
        // Advanced queries name fields as name:"value"; a plain query matches the name or title
        val terms = Regex("(\\w+):\"([^\"]*)\"").findAll(query).associate { it.groupValues[1] to it.groupValues[2] }
        val found = when (call.path) {
            "/search/artist" -> artists.filter { matches(it["name"], query) }
            "/search/album" -> albums.filter { matches(it["title"], terms["album"] ?: query) && matches(it["artist"]?.jsonObject?.get("name"), terms["artist"] ?: "") }
            "/search/track" -> tracks.filter { matches(it["title"], terms["track"] ?: query) && matches(it["artist"]?.jsonObject?.get("name"), terms["artist"] ?: "") }
            else -> return Answer(404, buildJsonObject { put("error", "Unknown path") })
        }
        val index = call.fields["index"]?.toInt() ?: 0
        val limit = call.fields["limit"]?.toInt()?.takeIf { it > 0 } ?: 25
        // A page holds only data and total. Deezer's search answers also carry a next link when
        // more results follow, which this stub never sends.
        return Answer(200, buildJsonObject {
            putJsonArray("data") { found.drop(index).take(limit).forEach { add(it) } }
            put("total", found.size)
        })
    }

    private fun matches(value: Any?, term: String): Boolean =
        (value as? JsonPrimitive)?.content.orEmpty().contains(term, ignoreCase = true)
}
