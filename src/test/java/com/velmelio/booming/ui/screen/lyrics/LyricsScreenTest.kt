/*
 * Tests the lyrics screen against a one-song MediaStore provider whose file the player really
 * opens. The first test checks three things: the highlighted line follows a seek, a tapped line
 * seeks to its time, and the resume setting makes a tap start playback. The second checks that
 * word-synced TTML shows its background vocals and its translation. The third checks that each
 * source choice shows lyrics from the file's ID3 tag, from the stored record, or from an .lrc file
 * beside the song. Each test opens a queue of song 7, stores lyrics through LyricsRepository,
 * navigates to the screen and finds lines through the Compose semantics tree.
 */
package com.velmelio.booming.ui.screen.lyrics

import android.content.ContentProvider
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaFormat
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.data.model.lyrics.RawLyrics
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.writeSilentWav
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import unnamed.LyricsRepository

@RunWith(RobolectricTestRunner::class)
class LyricsScreenTest {

    /** MediaStore with one song, a silent 8-second WAV file unless told another, which it opens for the player. */
    class OneSongProvider : ContentProvider() {
        /**
         * The file is read whenever the player opens the song. It starts as the cached song.wav,
         * and the third test points it at an MP3.
         */
        var song = file()

        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = MatrixCursor(projection).apply {
            // Whatever the uri, the single row is song 7, with the current file's path and an 8000
            // ms duration.
            val row = mapOf(
                MediaStore.Audio.AudioColumns._ID to 7L,
                MediaStore.Audio.AudioColumns.TITLE to "Song",
                MediaStore.Audio.AudioColumns.DATA to song.path,
                MediaStore.Audio.AudioColumns.DURATION to 8000L
            )
            // Requested columns missing from the map come back null.
            addRow(projection!!.map { row[it] })
        }

        /**
         * Every uri opens the current file read-only, and that file is what the player decodes.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(song, ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun theActiveLineFollowsPlaybackAndATappedLineSeeksThere() {
        // Eight seconds of silence, longer than the 6 s seek below.
        writeSilentWav(file(), seconds = 8)
        Robolectric.buildContentProvider(OneSongProvider::class.java).create(MediaStore.AUTHORITY)
        // The raw PCM decoder a device has, copying its input through.
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW) }
        // Registering the codec in the list lets a decoder lookup for raw audio find it by name.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.raw.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false).build()
            ).build()
        )
        // The decoder behind that name copies each input buffer to its output, with 8192-byte
        // buffers both ways.
        ShadowMediaCodec.addDecoder("test.raw.decoder", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        val program = ProgramStart()
        try {
            val activity = program.activity.get()
            val koin = GlobalContext.get()
            // The queue opens without playing, so the position changes only through seeks and
            // taps.
            activity.playerViewModel.openQueue(listOf(koin.get<MediaRepository>().song(7)), startPlaying = false)
            // Two lines, at 1 s and 5 s, are saved under song 7 as lrclib lyrics.
            runBlocking {
                koin.get<LyricsRepository>()
                    .saveLyrics(7, RawLyrics.Stored("[00:01.00]First line\n[00:05.00]Second line", "lrclib", false))
            }
            (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .navController.navigate(R.id.nav_lyrics)
            // The screen offers source choices, and Downloaded selects the stored lyrics.
            program.awaitTexts { "Downloaded" in it }
            program.click("Downloaded")
            program.awaitTexts { "First line" in it && "Second line" in it }

            // A seek counts once the file is read and the player can seek in it.
            program.awaitTexts { program.service.get().player.isCurrentMediaItemSeekable }
            // 6000 ms lies past the second line's 5 s start, so that line becomes the selected
            // one.
            activity.playerViewModel.seekTo(6000)
            program.awaitTexts { selected(program, "Second line") && !selected(program, "First line") }

            // Tapping a line runs its row's click action, which seeks to the line's start: 1 s, or
            // 1000 ms.
            line(program, "First line").config[SemanticsActions.OnClick].action!!()
            program.awaitTexts { program.service.get().player.currentPosition == 1000L && selected(program, "First line") }
            // With the setting off, the tap seeks without starting playback.
            check(!program.service.get().player.playWhenReady)

            // With the setting on, a tapped line resumes playback too.
            koin.get<SharedPreferences>().edit().putBoolean("lyrics_resume_on_seek", true).apply()
            // Lets the preference change be picked up before the next tap.
            program.awaitTexts { true }
            line(program, "Second line").config[SemanticsActions.OnClick].action!!()
            program.awaitTexts { program.service.get().player.playWhenReady }
        } finally {
            program.stop()
        }
    }

    @Test
    fun wordSyncedLinesShowTheirBackgroundVocalsAndTranslation() {
        writeSilentWav(file(), seconds = 8)
        Robolectric.buildContentProvider(OneSongProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            val activity = program.activity.get()
            val koin = GlobalContext.get()
            activity.playerViewModel.openQueue(listOf(koin.get<MediaRepository>().song(7)), startPlaying = false)
            // Stores the TTML below under song 7.
            runBlocking { koin.get<LyricsRepository>().saveLyrics(7, RawLyrics.Stored(TTML, "file", false)) }
            (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .navController.navigate(R.id.nav_lyrics)
            program.awaitTexts { "Downloaded" in it }
            program.click("Downloaded")
            // Both words, the background-vocal span and the translation keyed to L1 must all
            // appear.
            program.awaitTexts { "Hola mundo" in it && "(sí)" in it && "Hello world" in it }
        } finally {
            program.stop()
        }
    }

    @Test
    fun theChosenSourceShowsTheTagsTheStoredLyricsOrTheFileBesideTheSong() {
        // The song sits beside the cached WAV, and tagged.lrc shares its base name.
        val song = File(file().parentFile, "tagged.mp3")
        writeTaggedMp3(song, "[00:01.00]Tagged line")
        File(song.parentFile, "tagged.lrc").writeText("[00:01.00]File line")
        // get() returns the created provider, whose file is switched to the tagged MP3 before the
        // program starts.
        Robolectric.buildContentProvider(OneSongProvider::class.java).create(MediaStore.AUTHORITY).get().song = song
        val program = ProgramStart()
        try {
            val activity = program.activity.get()
            val koin = GlobalContext.get()
            activity.playerViewModel.openQueue(listOf(koin.get<MediaRepository>().song(7)), startPlaying = false)
            runBlocking { koin.get<LyricsRepository>().saveLyrics(7, RawLyrics.Stored("[00:01.00]Stored line", "lrclib", false)) }
            (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .navController.navigate(R.id.nav_lyrics)
            // With no choice made, the tag's lyrics are shown rather than the stored ones.
            program.awaitTexts { "Tagged line" in it && "Stored line" !in it }
            program.click("Downloaded")
            program.awaitTexts { "Stored line" in it && "Tagged line" !in it }
            // File shows the text of the .lrc file.
            program.click("File")
            program.awaitTexts { "File line" in it && "Stored line" !in it }
        } finally {
            program.stop()
        }
    }

    /** An MP3 of silent frames whose ID3v2.3 tag holds [lyrics] in a USLT frame (Latin-1, no description). */
    private fun writeTaggedMp3(file: File, lyrics: String) {
        // The USLT body is an encoding byte of 0, the three-letter language, an empty description
        // ended by a 0 byte, then the lyrics. For [00:01.00]Tagged line, which is 21 characters,
        // the body is 26 bytes.
        val body = byteArrayOf(0) + "eng".toByteArray() + byteArrayOf(0) + lyrics.toByteArray(Charsets.ISO_8859_1)
        // A ten-byte frame header comes first: the id, the body's size as a big-endian int, and
        // two flag bytes. The body follows, giving 36 bytes for the example.
        val frame = ByteBuffer.allocate(10 + body.size).put("USLT".toByteArray()).putInt(body.size).putShort(0).put(body)
        // The tag's size is written seven bits a byte.
        val size = frame.capacity()
        // The header is ID3, version 3, revision 0, no flags, then the size of everything after
        // the header, seven bits a byte. A size of 36 gives 0, 0, 0, 36, and 200 would give 0, 0,
        // 1, 72.
        val tag = "ID3".toByteArray() + byteArrayOf(3, 0, 0) +
            byteArrayOf((size shr 21 and 0x7f).toByte(), (size shr 14 and 0x7f).toByte(), (size shr 7 and 0x7f).toByte(), (size and 0x7f).toByte())
        // MPEG-1 layer III frames at 128 kbit/s and 44.1 kHz, 417 bytes each.
        val audioFrame = byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0) + ByteArray(413)
        // The file holds the tag, the frame, then 40 audio frames of four header bytes and 413
        // zeros each, 16,680 bytes of audio.
        file.writeBytes(tag + frame.array() + (1..40).fold(ByteArray(0)) { all, _ -> all + audioFrame })
    }

    /**
     * True only when the row's Selected property is present and true; a row without the property
     * counts as not selected.
     */
    private fun selected(program: ProgramStart, text: String) =
        line(program, text).config.getOrNull(SemanticsProperties.Selected) == true

    /** The tappable row of a lyrics line: the node with a selected state over the line's text. */
    private fun line(program: ProgramStart, text: String): SemanticsNode =
        roots(program.activity.get().window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { node ->
                SemanticsProperties.Selected in node.config &&
                    node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }

    /**
     * Returns every node of a semantics subtree, root first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Collects the Compose roots in the view tree without searching inside a root.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }


    private companion object {
        /**
         * One line, L1, made of two word-timed spans and a background-vocal span marked x-bg, plus
         * an English translation for L1 in the head's metadata.
         */
        const val TTML = "<tt xmlns:ttm=\"http://www.w3.org/ns/ttml#metadata\"><head><metadata><iTunesMetadata>" +
            "<translations><translation xml:lang=\"en\"><text for=\"L1\">Hello world</text></translation></translations>" +
            "</iTunesMetadata></metadata></head><body><div><p begin=\"1.0\" end=\"3.5\" itunes:key=\"L1\">" +
            "<span begin=\"1.0\" end=\"1.6\">Hola</span> <span begin=\"1.6\" end=\"2.5\">mundo</span>" +
            "<span ttm:role=\"x-bg\"><span begin=\"2.6\" end=\"3.5\">(sí)</span></span></p></div></body></tt>"

        /**
         * The cache-dir file that writeSilentWav fills, that the provider uses by default, and
         * that the third test places its sibling files beside.
         */
        fun file() = File(RuntimeEnvironment.getApplication().cacheDir, "song.wav")
    }
}
