// Last.fm stand-in (web service 2.0, JSON format) for tests: holds accounts, issues session keys
// on auth.getMobileSession, checks the api_sig of write calls with its shared secret, records
// scrobbles and now-playing tracks per user, and answers artist/album info from what it holds.
package stubs

import java.security.MessageDigest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class LastFmStandIn(private val apiKey: String, private val secret: String) : StandInServer() {
    class Scrobble(val user: String, val fields: Map<String, String>)

    /** user name to password */
    val accounts = mutableMapOf<String, String>()
    /** artist name to biography */
    val artistBios = mutableMapOf<String, String>()
    /** "artist/album" to wiki text */
    val albumWikis = mutableMapOf<String, String>()

    private val sessions = mutableMapOf<String, String>()
    val scrobbles = mutableListOf<Scrobble>()
    val nowPlaying = mutableMapOf<String, Map<String, String>>()

    override fun answer(call: StandInServer.Call): Answer {
        val fields = call.fields
        if (fields["api_key"] != apiKey) return error(10, "Invalid API key")
        /**
         * Only POST calls have their api_sig checked, so a GET call passes unsigned. Last.fm
         * requires write methods to be POST and signed.
         */
        if (call.method == "POST" && fields["api_sig"] != signature(fields)) {
            return error(13, "Invalid method signature supplied")
        }
        return when (fields["method"]) {
            "auth.getMobileSession" -> {
                val user = fields["username"].orEmpty()
                if (accounts[user] == null || accounts[user] != fields["password"]) {
                    return error(4, "Authentication Failed")
                }
                // Session keys here are session-1, session-2 and so on, whereas Last.fm issues
                // opaque keys.
                val key = "session-" + (sessions.size + 1)
                sessions[key] = user
                Answer(200, buildJsonObject {
                    putJsonObject("session") { put("name", user); put("key", key); put("subscriber", 0) }
                })
            }
            "user.getInfo" -> {
                val user = fields["user"].orEmpty()
                if (user !in accounts) return error(6, "User not found")
                Answer(200, buildJsonObject {
                    putJsonObject("user") {
                        put("name", user); put("realname", ""); put("url", "https://www.last.fm/user/$user")
                    }
                })
            }
            "track.scrobble" -> {
                val user = sessions[fields["sk"]] ?: return error(9, "Invalid session key")
                scrobbles += Scrobble(user, fields)
                Answer(200, buildJsonObject {
                    putJsonObject("scrobbles") {
                        // This always reports one accepted scrobble, however many tracks the call
                        // holds. Last.fm counts each track of a batch and also lists them, which
                        // this stub leaves out.
                        putJsonObject("@attr") { put("accepted", 1); put("ignored", 0) }
                    }
                })
            }
            "track.updateNowPlaying" -> {
                val user = sessions[fields["sk"]] ?: return error(9, "Invalid session key")
                nowPlaying[user] = fields
                Answer(200, buildJsonObject {
                    putJsonObject("nowplaying") {
                        for (name in listOf("track", "artist", "album", "albumArtist")) {
                            putJsonObject(name) { put("corrected", "0"); put("#text", fields[name].orEmpty()) }
                        }
                        putJsonObject("ignoredMessage") { put("code", "0"); put("#text", "") }
                    }
                })
            }
            "artist.getInfo" -> {
                val artist = fields["artist"].orEmpty()
                val bio = artistBios[artist] ?: return error(6, "The artist you supplied could not be found")
                Answer(200, buildJsonObject {
                    putJsonObject("artist") {
                        put("name", artist)
                        putJsonObject("bio") { put("summary", bio.substringBefore('.')); put("content", bio) }
                    }
                })
            }
            "album.getInfo" -> {
                val wiki = albumWikis[fields["artist"] + "/" + fields["album"]]
                    ?: return error(6, "Album not found")
                Answer(200, buildJsonObject {
                    putJsonObject("album") {
                        put("name", fields["album"]); put("artist", fields["artist"])
                        putJsonObject("wiki") { put("summary", wiki.substringBefore('.')); put("content", wiki) }
                    }
                })
            }
            else -> error(3, "Invalid Method - No method with that name in this package")
        }
    }

    private fun signature(fields: Map<String, String>): String {
        val text = fields.filterKeys { it != "format" && it != "api_sig" }.toSortedMap()
            .entries.joinToString("") { it.key + it.value } + secret
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun error(code: Int, message: String): Answer =
        Answer(if (code == 6) 404 else 403, buildJsonObject { put("error", code); put("message", message) })
}
