/*
 * Plays a 4-second WAV through PlaybackService and checks what the playback records. On start it
 * adds a history row, once enough has played it adds a play-count row, and with a Last.fm session
 * it makes now-playing and scrobble calls to LastFmStandIn. setUp writes the file, publishes it as
 * MediaStore song 7 and registers a raw PCM decoder, so the player can decode the file under
 * Robolectric. play() starts the service, playFor() advances the shadow clock in steps, and
 * idleUntil() polls a condition under a time limit. tearDown destroys the service controller kept
 * in a field.
 */
package com.velmelio.booming.playback

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.media3.common.MediaItem
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.ClockedAudioTrack
import com.velmelio.booming.writeSilentWav
import dao.HistoryDao
import java.io.File
import java.time.Duration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubs.LastFmStandIn

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class PlayTrackerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** MediaStore answering every audio query with the one song, a 4-second WAV file. */
    class AudioProvider : ContentProvider() {
        override fun onCreate() = true

        // Every query gets the same single row, whatever its selection. The cursor's columns
        // follow the projection, and any column the row map lacks is filled with null.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            val row = mapOf(
                MediaStore.Audio.AudioColumns._ID to 7L,
                MediaStore.Audio.AudioColumns.TITLE to "Song",
                MediaStore.Audio.AudioColumns.DATA to path,
                MediaStore.Audio.AudioColumns.DURATION to 4000L,
                MediaStore.Audio.AudioColumns.ALBUM to "Record",
                MediaStore.Audio.AudioColumns.ARTIST to "Band"
            )
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        val file = File(context.cacheDir, "song.wav")
        writeSilentWav(file, seconds = 4)
        // Kept in the companion because Robolectric creates the provider, and the provider has no
        // reference to this test instance.
        path = file.path
        Robolectric.buildContentProvider(AudioProvider::class.java).create(MediaStore.AUTHORITY)
        // The raw PCM decoder a device has, copying its input through.
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW) }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(DECODER).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false).build()
            ).build()
        )
        // Input and output buffers are 8192 bytes each, and the codec copies every input buffer
        // straight to its output.
        ShadowMediaCodec.addDecoder(DECODER, ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
    }

    @After
    fun tearDown() {
        // The session's id stays taken until the service releases it.
        service?.destroy()
    }

    @Test
    fun aSongPlayedPastHalfItsLengthLandsInHistoryAndPlayCount() {
        // This uses the app's own Koin graph, which this class never replaces.
        val koin = GlobalContext.get()
        val playCounts = koin.get<BoomingDatabase>().playCountDao
        play()

        // Started: in the history, not yet counted.
        idleUntil { runBlocking { koin.get<HistoryDao>().historySongs(0) }.map { it.id } == listOf(7L) }
        assertNull(runBlocking { playCounts.findSongExistInPlayCount(7) })

        // 2500 ms of a 4000 ms song is past its 2000 ms midpoint, which is the point the test name
        // puts the count at.
        playFor(2500)
        // A 10 ms step keeps the shadow clock moving while waiting, so the song plays on until the
        // count is written.
        idleUntil(stepMillis = 10) { runBlocking { playCounts.findSongExistInPlayCount(7) } != null }
        // One play is expected to give a play count of exactly 1.
        assertEquals(1, runBlocking { playCounts.findSongExistInPlayCount(7) }!!.playCount)
    }

    @Test
    fun aSongQueuedByItsBrowsedIdLandsInHistory() {
        // The id is given in the browsed form "SONGS:7" rather than "7", and history is still
        // expected to record song 7.
        play("SONGS:7")
        idleUntil { runBlocking { GlobalContext.get().get<HistoryDao>().historySongs(0) }.map { it.id } == listOf(7L) }
    }

    @Test
    fun withALastFmSessionNowPlayingAndTheScrobbleReachLastFm() {
        val lastFm = LastFmStandIn("key", "secret").start() as LastFmStandIn
        // lastFm accepts a login for user ann with password pw.
        lastFm.accounts["ann"] = "pw"
        // Replaces NetworkRepositoryImpl with one aimed at lastFm's base URL and built with the
        // same key and secret that lastFm was started with.
        loadKoinModules(module {
            single { NetworkRepositoryImpl(get(), get(), lastFmUrl = lastFm.baseUrl + "2.0/", lastFmApiKey = "key", lastFmSecret = "secret") }
        })
        val network = GlobalContext.get().get<NetworkRepositoryImpl>()
        // loginToLastFm takes the continuation directly, and runBlocking waits until it resumes,
        // so the session exists before play starts.
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { network.loginToLastFm("ann", "pw", it) } }

        try {
            play()
            idleUntil { lastFm.nowPlaying.isNotEmpty() }
            assertEquals("Song", lastFm.nowPlaying.getValue("ann")["track"])
            // Now playing arrives on start, but the scrobble only comes later.
            assertEquals(0, lastFm.scrobbles.size)

            playFor(2500)
            idleUntil(stepMillis = 10) { lastFm.scrobbles.isNotEmpty() }
            assertEquals(listOf("Song", "Band"), lastFm.scrobbles.single().fields.let { listOf(it["track"], it["artist"]) })
        } finally {
            // lastFm is stopped in finally, so it shuts down even when an assertion fails.
            lastFm.stop()
        }
    }

    private var service: ServiceController<PlaybackService>? = null

    /** Starts the service and plays the song under [mediaId], as a controller would. */
    private fun play(mediaId: String = "7") {
        // The controller is kept in the field so tearDown can destroy it. Whatever mediaId is
        // given, the URI points at the WAV written in setUp.
        service = Robolectric.buildService(PlaybackService::class.java).create()
        val player = service!!.get().player
        player.setMediaItem(MediaItem.Builder().setMediaId(mediaId).setUri(Uri.fromFile(File(path))).build())
        player.prepare()
        player.play()
        idleUntil { player.isPlaying }
    }

    /** Lets the clock run while the player plays, in small steps so its thread keeps up. */
    private fun playFor(millis: Long) {
        // Only whole 100 ms steps count: 2500 gives 25 steps, while 250 would give just two, or
        // 200 ms. The 5 ms sleep lets the playback thread, which runs on real time, keep up with
        // each step.
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        // The condition is already true, so this runs one zero-length idle that flushes
        // main-looper work posted during the last step, then returns.
        idleUntil { true }
    }

    /** Waits up to 20 s: the playback thread runs on real time, slower on a busy machine. */
    /** [stepMillis] moves the shadow clock on each time, for the song to play on meanwhile. */
    private fun idleUntil(stepMillis: Long = 0, done: () -> Boolean) {
        // 2000 tries with 10 ms sleeps make up the 20 s limit. With stepMillis at 0, idleFor only
        // runs tasks already due.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Playback did not get there")
    }


    companion object {
        const val DECODER = "test.raw.decoder"
        var path = ""
    }
}
