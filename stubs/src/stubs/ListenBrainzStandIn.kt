// ListenBrainz stand-in (API v1) for tests: holds user tokens, answers validate-token, and
// checks and records the listens and playing-now tracks sent to submit-listens per user.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ListenBrainzStandIn : StandInServer() {
    /** token to user name */
    val tokens = mutableMapOf<String, String>()
    /** user name to the listens it was sent, oldest first */
    val listens = mutableMapOf<String, MutableList<JsonObject>>()
    val playingNow = mutableMapOf<String, JsonObject>()

    override fun answer(call: StandInServer.Call): Answer {
        val user = tokens[call.headers["authorization"].orEmpty().removePrefix("Token ")]
        return when (call.method + " " + call.path) {
            "GET /1/validate-token" ->
                if (user == null) {
                    Answer(200, buildJsonObject { put("code", 200); put("message", "Token invalid."); put("valid", false) })
                } else {
                    Answer(200, buildJsonObject {
                        put("code", 200); put("message", "Token valid."); put("valid", true); put("user_name", user)
                    })
                }
            "POST /1/submit-listens" -> {
                if (user == null) return error(401, "Invalid authorization token.")
                val submission = Json.parseToJsonElement(call.body).jsonObject
                val payload = submission["payload"]?.jsonArray.orEmpty().map { it.jsonObject }
                // ListenBrainz itself also requires listened_at on each single and import listen,
                // refuses it on playing_now and takes exactly one listen under single; this stub
                // checks only that the payload is non-empty and every listen has track_metadata.
                if (payload.isEmpty() || payload.any { "track_metadata" !in it }) {
                    return error(400, "Invalid JSON document submitted.")
                }
                when (submission["listen_type"]?.jsonPrimitive?.content) {
                    "single", "import" -> listens.getOrPut(user) { mutableListOf() } += payload
                    "playing_now" -> playingNow[user] = payload.single()
                    else -> return error(400, "JSON document must contain a valid listen_type key.")
                }
                Answer(200, buildJsonObject { put("status", "ok") })
            }
            else -> error(404, "Not found")
        }
    }

    private fun error(code: Int, message: String): Answer =
        Answer(code, buildJsonObject { put("code", code); put("error", message) })
}
