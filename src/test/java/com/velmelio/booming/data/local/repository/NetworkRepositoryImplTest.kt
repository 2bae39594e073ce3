/*
 * Runs NetworkRepositoryImpl against local servers for Last.fm, ListenBrainz and Deezer, then
 * checks both the repository's answers and what each server recorded. The servers start as the
 * test instance is built, and after each test they stop along with the shared client. The
 * repository's network functions are called in their continuation-passing form, so call wraps each
 * one in runBlocking and casts its result. Sign-ins are stored in the "network" preferences, which
 * a second repository reads back.
 */
package com.velmelio.booming.data.local.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.remote.lastfm.model.ScrobbleAttributes
import com.velmelio.booming.data.remote.deezer.model.DeezerAlbum
import com.velmelio.booming.data.remote.deezer.model.DeezerTrack
import java.io.File
import okhttp3.Cache
import com.velmelio.booming.data.remote.lastfm.model.LastFmArtist
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.DeezerStandIn
import stubs.LastFmStandIn
import stubs.ListenBrainzStandIn
import unnamed.DeezerCacheInterceptor
import unnamed.LastFmSessionInfo
import unnamed.ListenBrainzSessionInfo

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryImplTest {
    /**
     * JUnit builds a new instance for each test, so each test gets servers with empty accounts,
     * scrobbles and listens.
     */
    private val lastFm = LastFmStandIn("key", "secret").start() as LastFmStandIn
    private val listenBrainz = ListenBrainzStandIn().start() as ListenBrainzStandIn
    private val deezer = DeezerStandIn().start() as DeezerStandIn
    /**
     * One client for every repository a test builds; tearDown closes it.
     */
    private val client = NetworkRepositoryImpl.createClient()

    /**
     * Title Song by Band, lasting 200,000 ms; the scrobble carries that duration as "200" seconds.
     */
    private val song = Song(1, "Song", "/music/song.mp3", 1, 2020, 0, 200_000, 0, 0, 1, "Record", 1, "Band", null, null, null, false)

    /**
     * Points each service at its local server; the Last.fm URL gets the 2.0/ segment, and the key
     * and secret match those the Last.fm server was started with.
     */
    private fun repository() = NetworkRepositoryImpl(
        client,
        RuntimeEnvironment.getApplication().getSharedPreferences("network", Context.MODE_PRIVATE),
        lastFmUrl = lastFm.baseUrl + "2.0/",
        listenBrainzUrl = listenBrainz.baseUrl,
        deezerUrl = deezer.baseUrl,
        lastFmApiKey = "key",
        lastFmSecret = "secret"
    )

    /** Calls one of the repository's continuation-taking functions from a coroutine. */
    private fun <T> call(function: (Continuation<*>) -> Any?): T = runBlocking {
        // suspendCoroutineUninterceptedOrReturn hands the function the coroutine's continuation; a
        // direct return value is the result, and COROUTINE_SUSPENDED makes runBlocking wait for
        // the resume. T is not checked, so it must match what the function yields.
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { function(it) } as T
    }

    @After
    fun tearDown() {
        client.close()
        lastFm.stop()
        listenBrainz.stop()
        deezer.stop()
    }

    @Test
    fun lastFmLoginThenScrobbleIsRecordedAndSessionKept() {
        lastFm.accounts["ann"] = "pw"
        val repository = repository()
        // A wrong password gives null rather than an exception.
        assertNull(call<LastFmSessionInfo?> { repository.loginToLastFm("ann", "wrong", it) })

        val session = call<LastFmSessionInfo> { repository.loginToLastFm("ann", "pw", it) }
        // The timestamp is in milliseconds; the server records it as 1700000000 seconds.
        val attributes = call<ScrobbleAttributes?> { repository.scrobbleToLastfm(song, 1_700_000_000_000, it) }

        assertEquals("ann", session.user.name)
        assertEquals(1, attributes!!.accepted)
        val scrobble = lastFm.scrobbles.single()
        assertEquals(listOf("ann", "Song", "Band", "1700000000", "200"),
            listOf(scrobble.user, scrobble.fields["track"], scrobble.fields["artist"], scrobble.fields["timestamp"], scrobble.fields["duration"]))
        // A new repository on the same preferences is still signed in
        assertEquals(session.session, repository().lastFmSession!!.session)
    }

    @Test
    fun listenBrainzLoginThenListenIsRecorded() {
        // The token maps to user bob, and the listen is then filed under that name.
        listenBrainz.tokens["token-1"] = "bob"
        val repository = repository()

        val session = call<ListenBrainzSessionInfo> { repository.loginToListenBrainz("token-1", it) }
        val sent = call<Boolean> { repository.scrobbleToListenBrainz(song, 1_700_000_000_000, it) }

        // The profile URL is built from the name of the user the token belongs to.
        assertEquals("https://listenbrainz.org/user/bob/", session.url)
        assertEquals(true, sent)
        val listen = listenBrainz.listens.getValue("bob").single()
        assertEquals("1700000000", listen["listened_at"]!!.jsonPrimitive.content)
        assertEquals("Song", listen["track_metadata"]!!.jsonObject["track_name"]!!.jsonPrimitive.content)
    }

    @Test
    fun artistInfoAndDeezerAlbumComeFromTheServices() {
        lastFm.artistBios["Band"] = "Band is a band. It plays."
        // Deezer holds one album, Record by Band, with a big cover URL that the lookup must
        // return.
        deezer.albums += buildJsonObject {
            put("id", 7); put("title", "Record"); put("cover_big", "https://covers/7.jpg")
            putJsonObject("artist") { put("name", "Band") }
        }
        val repository = repository()

        val artist = call<LastFmArtist> { repository.artistInfo("Band", "en", it) }
        val album = call<DeezerAlbum?> { repository.deezerAlbum("Band", "Record", it) }

        assertEquals("Band is a band. It plays.", artist.artist!!.bio!!.content)
        assertEquals("https://covers/7.jpg", album!!.coverBig)
    }

    @Test
    fun deezerAnswersAreCachedForDays() {
        // One track for the search to find; searches counts the search requests that reach the
        // server.
        deezer.tracks += buildJsonObject { put("id", 3); put("title", "Song"); putJsonObject("artist") { put("id", 2); put("name", "Band") } }
        // The static host is pointed at the local server's address for the cache interceptor; the
        // finally block puts back api.deezer.com for later tests.
        DeezerCacheInterceptor.deezerHost = "127.0.0.1"
        // The app's start asks the system whether the device is online: here it is.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Reports the active network as having internet capability.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A disk cache of 1,000,000 bytes under the app's cache dir.
        val cachingClient = NetworkRepositoryImpl.createClient(Cache(File(RuntimeEnvironment.getApplication().cacheDir, "http"), 1_000_000))
        try {
            // Only the Deezer URL is given; the other arguments keep their defaults.
            val repository = NetworkRepositoryImpl(cachingClient, RuntimeEnvironment.getApplication().getSharedPreferences("network", Context.MODE_PRIVATE), deezerUrl = deezer.baseUrl)
            val first = call<DeezerTrack?> { repository.deezerTrack("Band", "Song", it) }
            val second = call<DeezerTrack?> { repository.deezerTrack("Band", "Song", it) }

            assertEquals(first, second)
            // The second lookup never reached the server: one search request served both answers.
            assertEquals(1, deezer.searches)
        } finally {
            DeezerCacheInterceptor.deezerHost = "api.deezer.com"
            cachingClient.close()
        }
    }
}
