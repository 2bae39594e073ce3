/*
 * Fetches the release list through one Ktor client and decodes the reply into release models. The
 * client throws on any non-2xx answer and skips unknown JSON keys. The request address is apiUrl
 * followed by the repository path, so the base and the repository are the only parts a test
 * changes.
 */
package com.velmelio.booming.data.remote.github

import com.velmelio.booming.http.github.GitHubRelease
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Reads the app's releases from the GitHub releases API. [apiUrl] is the API's base address,
 * ending with a slash; it is a setting so that runs without the real host can use another server.
 */
class GitHubService(
    private val apiUrl: String = API_URL,
    private val client: HttpClient = HttpClient(OkHttp) {
        // A failed request throws, so a server error is never read as an empty list.
        expectSuccess = true
        install(ContentNegotiation) {
            // The API sends many more fields than the release model keeps.
            json(Json { ignoreUnknownKeys = true })
        }
    }
) {

    /** The latest releases, newest first, as the API lists them. */
    suspend fun fetchLatestReleases(): List<GitHubRelease> =
        client.get(apiUrl + "repos/" + REPOSITORY + "/releases").body()

    companion object {
        const val API_URL = "https://api.github.com/"
        // This value sits between repos/ and /releases in the request path, so it must stay in
        // owner/name form with exactly one slash.
        const val REPOSITORY = "exampledev/ExamplePlayer"
    }
}
