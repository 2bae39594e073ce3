// Stand-in for the GitHub releases API, test code only: a JDK HttpServer on localhost that lists
// the releases it holds, newest first, at GET repos/{owner}/{repository}/releases, the way the
// real API does, each with one installable APK asset.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class GitHubStandIn(private val releases: List<Release>) {

    /** A release it holds; [publishedAt] is an ISO-8601 instant. */
    class Release(val tag: String, val publishedAt: String, val prerelease: Boolean = false)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The API base address to point the app at, ending with a slash. */
    val baseUrl: String get() = "http://127.0.0.1:" + server.address.port + "/"

    fun start(): GitHubStandIn {
        server.createContext("/") { exchange ->
            exchange.use {
                val path = exchange.requestURI.path.trim('/').split('/')
                // Any owner and repository are accepted, and query fields such as per_page and
                // page are ignored, so every release comes in one answer, whereas GitHub pages the
                // list.
                val isReleaseList = exchange.requestMethod == "GET" && path.size == 4 &&
                    path[0] == "repos" && path[3] == "releases"
                val body = if (isReleaseList) listJson() else """{"message":"Not Found"}"""
                val bytes = body.encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(if (isReleaseList) 200 else 404, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun listJson(): String = buildJsonArray {
        // ISO-8601 instants of one form sort by their text.
        for (release in releases.sortedByDescending { it.publishedAt }) {
            val apk = "app-${release.tag}-normal.apk"
            addJsonObject {
                put("name", release.tag)
                put("tag_name", release.tag)
                put("html_url", "$baseUrl${release.tag}")
                put("published_at", release.publishedAt)
                put("body", "Release ${release.tag}")
                put("prerelease", release.prerelease)
                putJsonArray("assets") {
                    addJsonObject {
                        put("name", apk)
                        put("content_type", "application/vnd.android.package-archive")
                        put("state", "uploaded")
                        // Every asset gets size 1024, whereas GitHub reports the file's actual
                        // byte count.
                        put("size", 1024)
                        put("browser_download_url", "${baseUrl}download/$apk")
                    }
                }
            }
        }
    }.toString()
}
