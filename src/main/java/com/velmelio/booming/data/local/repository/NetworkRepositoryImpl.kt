/*
 * Sends requests to Last.fm, ListenBrainz and Deezer through one shared HttpClient, and keeps the
 * two login sessions both in properties and in the preferences store. The properties are loaded
 * from the store when the object is built and are replaced only by a successful login, so the
 * scrobble and now-playing calls return null or false until one has happened. Last.fm reads go
 * through lastFmGet with the api key as query parameters. Writes go through lastFmPost, which
 * signs them with the secret. ListenBrainz calls carry the stored token in an Authorization
 * header. Each continuation-taking function either hands back a finished result through outcome or
 * runs its suspending block through start.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.velmelio.booming.data.local.repository

import android.content.SharedPreferences
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.remote.deezer.model.DeezerAlbum
import com.velmelio.booming.data.remote.deezer.model.DeezerArtist
import com.velmelio.booming.data.remote.deezer.model.DeezerSearchResponse
import com.velmelio.booming.data.remote.deezer.model.DeezerTrack
import com.velmelio.booming.data.remote.lastfm.model.LastFmAlbum
import com.velmelio.booming.data.remote.lastfm.model.LastFmArtist
import com.velmelio.booming.data.remote.lastfm.model.LastFmSessionResponse
import com.velmelio.booming.data.remote.lastfm.model.LastFmUserResponse
import com.velmelio.booming.data.remote.lastfm.model.NowPlayingData
import com.velmelio.booming.data.remote.lastfm.model.NowPlayingResponse
import com.velmelio.booming.data.remote.lastfm.model.ScrobbleAttributes
import com.velmelio.booming.data.remote.lastfm.model.ScrobbleResponse
import com.velmelio.booming.data.remote.listenbrainz.model.ListenBrainzSubmission
import com.velmelio.booming.data.remote.listenbrainz.model.ListenBrainzTokenValidation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.kotlinx.json.json
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.Cache
import unnamed.DeezerCacheInterceptor
import unnamed.LastFmSessionInfo
import unnamed.LastFmSessionInfoSerializer
import unnamed.ListenBrainzSessionInfo
import unnamed.ListenBrainzSessionInfoSerializer

/**
 * Talks to Last.fm, ListenBrainz and Deezer: signs in, scrobbles and looks up artist and album
 * info. Each service's base url is a setting whose default is the real host, so tests and runs can
 * point it elsewhere. The signed-in sessions are kept in [store] as JSON.
 *
 * The functions that take a continuation are resumed through their own continuation classes in
 * this package: a fresh call starts the work with such an object as its completion, and once the
 * work is done the object re-enters the function with its label's sign bit set, which hands back
 * what the work produced.
 */
class NetworkRepositoryImpl(
    private val client: HttpClient,
    private val store: SharedPreferences,
    private val lastFmUrl: String = LASTFM_URL,
    private val listenBrainzUrl: String = LISTENBRAINZ_URL,
    private val deezerUrl: String = DEEZER_URL,
    private val lastFmApiKey: String = "",
    private val lastFmSecret: String = ""
) {
    /**
     * Read once, while the object is built, and a stored value that no longer decodes makes
     * construction throw. Only loginToLastFm sets it, and nothing in this class clears it.
     */
    var lastFmSession: LastFmSessionInfo? = read(KEY_LASTFM_SESSION, LAST_FM_SESSION_SERIALIZER)
        private set

    /**
     * Holds the token that submitTrackToListenBrainz sends; it is set only by loginToListenBrainz.
     */
    var listenBrainzSession: ListenBrainzSessionInfo? =
        read(KEY_LISTENBRAINZ_SESSION, LISTENBRAINZ_SESSION_SERIALIZER)
        private set

    /**
     * Signs in with the Last.fm password and keeps the session; null when Last.fm refuses.
     */
    fun loginToLastFm(username: String?, password: String?, continuation: Continuation<*>): Any? {
        if (continuation is LoginToLastFmContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        // The caller's continuation must be a ContinuationImpl, or this cast throws before any
        // request is made; the same holds for every function of this kind below.
        val state = LoginToLastFmContinuation(this, continuation as ContinuationImpl)
        state.username = username
        return start(state) {
            // The !! checks throw when username or password is null, before anything is sent.
            val session = lastFmPost(
                "auth.getMobileSession",
                mapOf("username" to username!!, "password" to password!!)
            ).body<LastFmSessionResponse>().session
            // A response without a session means the password was refused: nothing is written, and
            // any earlier session stays in place.
            if (session == null) {
                null
            } else {
                // The profile is fetched by the name in the session, and it is stored together
                // with the session key.
                val response = lastFmGet("user.getInfo", mapOf("user" to session.name))
                    .body<LastFmUserResponse>()
                state.userResponse = response
                val info = LastFmSessionInfo(response.user, session.key)
                // The session is written to the store before the property is set, so the stored
                // copy and the property agree once the block returns.
                write(KEY_LASTFM_SESSION, LAST_FM_SESSION_SERIALIZER, info)
                lastFmSession = info
                info
            }
        }
    }

    /**
     * Signs in with a ListenBrainz user token and keeps the session; null when the token is
     * refused.
     */
    fun loginToListenBrainz(token: String?, continuation: Continuation<*>): Any? {
        if (continuation is LoginToListenBrainzContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        val state = LoginToListenBrainzContinuation(this, continuation as ContinuationImpl)
        return start(state) {
            // The token is sent for checking without touching the stored session, so a refused
            // token leaves the old session in place.
            val validation = client.get(listenBrainzUrl + "1/validate-token") {
                header("Authorization", "Token " + token!!)
            }.body<ListenBrainzTokenValidation>()
            state.username = validation.userName
            // A valid answer that has no user name is treated as refused too.
            if (!validation.valid || validation.userName == null) {
                null
            } else {
                val info = ListenBrainzSessionInfo(validation.userName, token)
                write(KEY_LISTENBRAINZ_SESSION, LISTENBRAINZ_SESSION_SERIALIZER, info)
                listenBrainzSession = info
                info
            }
        }
    }

    /**
     * Scrobbles a play that started at [timestamp] (epoch milliseconds); null when signed out.
     */
    suspend fun scrobbleTrackToLastfm(
        title: String,
        artist: String,
        album: String?,
        albumArtist: String?,
        durationMs: Long,
        timestamp: Long
    ): ScrobbleAttributes? {
        // Nothing is sent while signed out.
        val session = lastFmSession ?: return null
        // Milliseconds become whole seconds, with the remainder dropped; for example 65999 gives
        // "65".
        val fields = trackFields(title, artist, album, albumArtist, durationMs) +
            mapOf("timestamp" to (timestamp / 1000).toString(), "sk" to session.session)
        return lastFmPost("track.scrobble", fields).body<ScrobbleResponse>().scrobbles.attributes
    }

    /**
     * Tells Last.fm what is playing now; null when signed out.
     */
    suspend fun updateTrackNowPlayingOnLastfm(
        title: String,
        artist: String,
        album: String?,
        albumArtist: String?,
        durationMs: Long
    ): NowPlayingData? {
        val session = lastFmSession ?: return null
        // A now-playing update carries the session key but no timestamp.
        val fields = trackFields(title, artist, album, albumArtist, durationMs) + ("sk" to session.session)
        return lastFmPost("track.updateNowPlaying", fields).body<NowPlayingResponse>().nowplaying
    }

    /**
     * Sends a listen that started at [timestamp] (epoch milliseconds), or the track playing now
     * when [timestamp] is null; false when signed out or refused.
     */
    suspend fun submitTrackToListenBrainz(
        title: String,
        artist: String,
        album: String?,
        timestamp: Long?
    ): Boolean {
        val session = listenBrainzSession ?: return false
        // A null timestamp stays null, so a playing-now listen carries no time.
        val listen = ListenBrainzSubmission.Listen(
            timestamp?.let { it / 1000 },
            ListenBrainzSubmission.TrackMetadata(artist, title, album)
        )
        // The listen type follows the timestamp: null sends playing_now, and anything else sends
        // single, with exactly one listen either way.
        val submission = ListenBrainzSubmission(if (timestamp == null) "playing_now" else "single", listOf(listen))
        // Only the status is checked and the body is never read: any success status gives true and
        // any other gives false, while a failed connection still throws.
        return client.post(listenBrainzUrl + "1/submit-listens") {
            header("Authorization", "Token " + session.token)
            contentType(ContentType.Application.Json)
            setBody(submission)
        }.status.isSuccess()
    }

    /**
     * Scrobbles [song], whose play started at [timestamp] (epoch milliseconds), to Last.fm.
     */
    fun scrobbleToLastfm(song: Song?, timestamp: Long, continuation: Continuation<*>): Any? {
        if (continuation is ScrobbleToLastfmContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        val state = ScrobbleToLastfmContinuation(this, continuation as ContinuationImpl)
        state.song = song
        return start(state) {
            // The !! check throws when song is null; when signed out, the block completes with
            // null instead of failing.
            scrobbleTrackToLastfm(song!!.title, song.artistName, song.albumName, song.albumArtistName, song.duration, timestamp)
        }
    }

    /**
     * Tells Last.fm that [song] is playing now.
     */
    fun updateNowPlayingOnLastfm(song: Song?, continuation: Continuation<*>): Any? {
        if (continuation is UpdateNowPlayingOnLastfmContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        val state = UpdateNowPlayingOnLastfmContinuation(this, continuation as ContinuationImpl)
        state.song = song
        return start(state) {
            updateTrackNowPlayingOnLastfm(song!!.title, song.artistName, song.albumName, song.albumArtistName, song.duration)
        }
    }

    /**
     * Sends a listen of [song], whose play started at [timestamp] (epoch milliseconds), to
     * ListenBrainz.
     */
    fun scrobbleToListenBrainz(song: Song?, timestamp: Long, continuation: Continuation<*>): Any? {
        if (continuation is ScrobbleToListenBrainzContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        val state = ScrobbleToListenBrainzContinuation(this, continuation as ContinuationImpl)
        state.song = song
        return start(state) {
            // The block's value is the Boolean from submitTrackToListenBrainz: false when signed
            // out or when the status is not a success.
            submitTrackToListenBrainz(song!!.title, song.artistName, song.albumName, timestamp)
        }
    }

    /**
     * Tells ListenBrainz that [song] is playing now.
     */
    fun updateNowPlayingOnListenBrainz(song: Song?, continuation: Continuation<*>): Any? {
        if (continuation is UpdateNowPlayingOnListenBrainzContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        val state = UpdateNowPlayingOnListenBrainzContinuation(this, continuation as ContinuationImpl)
        state.song = song
        return start(state) {
            // A null timestamp turns this into a playing_now submission.
            submitTrackToListenBrainz(song!!.title, song.artistName, song.albumName, null)
        }
    }

    /**
     * Last.fm's artist info (biography) in [language].
     */
    fun artistInfo(name: String?, language: String?, continuation: Continuation<*>): Any? {
        if (continuation is ArtistInfoContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        return start(ArtistInfoContinuation(this, continuation as ContinuationImpl)) {
            // The !! check throws when name is null, and the whole decoded LastFmArtist is the
            // result.
            lastFmGet("artist.getInfo", languageFields(language) + ("artist" to name!!)).body<LastFmArtist>()
        }
    }

    /**
     * Last.fm's album info (wiki) in [language].
     */
    fun albumInfo(artist: String?, album: String?, language: String?, continuation: Continuation<*>): Any? {
        if (continuation is AlbumInfoContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        return start(AlbumInfoContinuation(this, continuation as ContinuationImpl)) {
            // The !! checks throw when artist or album is null.
            lastFmGet("album.getInfo", languageFields(language) + mapOf("artist" to artist!!, "album" to album!!))
                .body<LastFmAlbum>()
        }
    }

    /**
     * Deezer's artists matching [name], a page of [limit] from [index], for their pictures.
     */
    fun deezerArtist(name: String?, index: Int, limit: Int, continuation: Continuation<*>): Any? {
        if (continuation is DeezerArtistContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        return start(DeezerArtistContinuation(this, continuation as ContinuationImpl)) {
            // index and limit go out unchanged as query parameters, and the result is the decoded
            // data list.
            client.get(deezerUrl + "search/artist") {
                parameter("q", name!!)
                parameter("index", index)
                parameter("limit", limit)
            }.body<DeezerSearchResponse<DeezerArtist>>().data
        }
    }

    /**
     * Deezer's best match for an album, for its cover; null when there is none.
     */
    fun deezerAlbum(artist: String?, album: String?, continuation: Continuation<*>): Any? {
        if (continuation is DeezerAlbumContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        return start(DeezerAlbumContinuation(this, continuation as ContinuationImpl)) {
            client.get(deezerUrl + "search/album") {
                // Example: artist Foo and album Bar give the query artist:"Foo" album:"Bar";
                // firstOrNull then gives null for an empty result.
                parameter("q", "artist:\"" + artist!! + "\" album:\"" + album!! + "\"")
            }.body<DeezerSearchResponse<DeezerAlbum>>().data.firstOrNull()
        }
    }

    /**
     * Deezer's best match for a track; null when there is none.
     */
    fun deezerTrack(artist: String?, title: String?, continuation: Continuation<*>): Any? {
        if (continuation is DeezerTrackContinuation && continuation.label < 0) {
            return outcome(continuation.result)
        }
        return start(DeezerTrackContinuation(this, continuation as ContinuationImpl)) {
            client.get(deezerUrl + "search/track") {
                // Built like the album query, with a track filter in place of the album filter.
                parameter("q", "artist:\"" + artist!! + "\" track:\"" + title!! + "\"")
            }.body<DeezerSearchResponse<DeezerTrack>>().data.firstOrNull()
        }
    }

    /**
     * Runs the block with state as its completion and without going through a dispatcher. It
     * returns the block's value when the block never suspends, or the suspended marker when it
     * does, and in that case state is resumed later with the result.
     */
    private fun start(state: ContinuationImpl, work: suspend () -> Any?): Any? =
        work.startCoroutineUninterceptedOrReturn(state)

    /**
     * What the work gave the continuation: its value, or its failure thrown on to the caller.
     */
    private fun outcome(result: Any?): Any? = (result as Result<Any?>).getOrThrow()

    private fun trackFields(
        title: String,
        artist: String,
        album: String?,
        albumArtist: String?,
        durationMs: Long
    ): Map<String, String> {
        // The duration is sent in whole seconds, truncated; for example 215999 ms gives "215".
        val fields = linkedMapOf("track" to title, "artist" to artist, "duration" to (durationMs / 1000).toString())
        // Missing album fields are left out rather than sent empty.
        if (album != null) fields["album"] = album
        if (albumArtist != null) fields["albumArtist"] = albumArtist
        return fields
    }

    /**
     * autocorrect=1 goes with every info lookup, and lang is added only when a language is given.
     */
    private fun languageFields(language: String?): Map<String, String> =
        if (language == null) mapOf("autocorrect" to "1") else mapOf("autocorrect" to "1", "lang" to language)

    private suspend fun lastFmGet(method: String, fields: Map<String, String>): HttpResponse =
        client.get(lastFmUrl) {
            parameter("method", method)
            parameter("api_key", lastFmApiKey)
            parameter("format", "json")
            fields.forEach { (key, value) -> parameter(key, value) }
        }

    /**
     * Write calls are signed: api_sig is the MD5 of every field but format, sorted by name and
     * written as name then value, followed by the shared secret.
     */
    private suspend fun lastFmPost(method: String, fields: Map<String, String>): HttpResponse {
        // method and api_key override any caller field of the same name, because the right-hand
        // map wins. Example: a login sorts to api_key, method, password, username, so the signed
        // text is "api_key" + key + "method" + "auth.getMobileSession" + "password" + password +
        // "username" + username + secret.
        val signed = (fields + mapOf("method" to method, "api_key" to lastFmApiKey)).toSortedMap()
        val signature = md5(signed.entries.joinToString("") { it.key + it.value } + lastFmSecret)
        // The fields are sent as a form body in the same sorted order, with the signature and
        // format added after the signing.
        return client.submitForm(lastFmUrl, parameters {
            signed.forEach { (key, value) -> append(key, value) }
            append("api_sig", signature)
            append("format", "json")
        })
    }

    /**
     * Gives null when the key is absent; decodeFromString throws on a stored string that doesn't
     * match the serializer.
     */
    private fun <T> read(key: String, serializer: KSerializer<T>): T? =
        store.getString(key, null)?.let { JSON.decodeFromString(serializer, it) }

    private fun <T> write(key: String, serializer: KSerializer<T>, value: T) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this sees the new value.
        store.edit().putString(key, JSON.encodeToString(serializer, value)).apply()
    }

    companion object {
        const val LASTFM_URL = "https://ws.audioscrobbler.com/2.0/"
        const val LISTENBRAINZ_URL = "https://api.listenbrainz.org/"
        const val DEEZER_URL = "https://api.deezer.com/"

        const val KEY_LASTFM_SESSION = "lastfm_session"
        const val KEY_LISTENBRAINZ_SESSION = "listenbrainz_session"

        /**
         * Used both for the stored sessions and for response bodies. ignoreUnknownKeys lets the
         * JSON carry fields the models lack. explicitNulls = false leaves null properties out when
         * encoding and reads absent nullable properties as null when decoding.
         */
        val JSON = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }

        /**
         * The casts give read and write serializers typed to the session classes, so their generic
         * T is inferred.
         */
        private val LAST_FM_SESSION_SERIALIZER =
            LastFmSessionInfoSerializer.INSTANCE as KSerializer<LastFmSessionInfo>
        private val LISTENBRAINZ_SESSION_SERIALIZER =
            ListenBrainzSessionInfoSerializer.INSTANCE as KSerializer<ListenBrainzSessionInfo>

        /**
         * The client the app uses: OkHttp underneath, JSON bodies through kotlinx.serialization.
         * With a [cache], Deezer and Last.fm answers are kept for days and used while offline.
         */
        fun createClient(cache: Cache? = null): HttpClient = HttpClient(OkHttp) {
            engine {
                config {
                    // A cache is attached only when one is given; both interceptors are added
                    // either way.
                    if (cache != null) cache(cache)
                    // The application interceptor sees each call once, even one answered from the
                    // cache, while the network interceptor sees only requests that go to the
                    // network.
                    addInterceptor(DeezerCacheInterceptor(0))
                    addNetworkInterceptor(DeezerCacheInterceptor(1))
                }
            }
            // Response bodies are decoded with the same JSON settings as the stored sessions.
            install(ContentNegotiation) { json(JSON) }
        }

        /**
         * Hashes the UTF-8 bytes and writes two lowercase hex digits per byte: "%02x" keeps
         * leading zeros and formats a negative Byte as its unsigned value.
         */
        private fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
