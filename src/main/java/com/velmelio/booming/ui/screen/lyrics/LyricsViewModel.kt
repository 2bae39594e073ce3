/*
 * Each public operation launches in viewModelScope and reports back through LiveData. Loads post
 * to the shared lyrics LiveData, while download, search, save and import each return a new
 * LiveData per call. A load gets raw text from the file's tags, the repository or a file beside
 * the song. It turns that text into SongLyrics through the repository's line and translation
 * parsing, falling back to plain text. Download and save write to the repository and then post the
 * stored lyrics, so a screen on that source sees them.
 */
package com.velmelio.booming.ui.screen.lyrics

import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.MetadataRetriever
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import com.velmelio.booming.core.model.lyrics.LyricsViewSettings
import com.velmelio.booming.data.local.lyrics.TimedLine
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.lyrics.LyricsFile
import com.velmelio.booming.data.model.lyrics.LyricsSource
import com.velmelio.booming.data.model.lyrics.RawLyrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParserException
import unnamed.LyricsRepository
import java.io.File
import java.io.IOException

/**
 * Lyrics work that the screens start and that outlives them: the current song's lyrics for the
 * lyrics screen and their download, the lyrics editor's search and save, importing a lyrics file
 * picked in the settings and clearing the stored lyrics. The app context, from the dependency
 * factory, reads the tags of the song's file.
 */
class LyricsViewModel(
    private val appContext: Context,
    private val preferences: SharedPreferences,
    private val repository: LyricsRepository
) : ViewModel() {
    /**
     * A song's lyrics from one source: the timed lines where they are synced, else the plain
     * text; the translations by the key of their line.
     */
    class SongLyrics(
        val song: Song,
        val lines: List<TimedLine>,
        val plainText: String?,
        val translations: Map<String, String>,
        val source: LyricsSource
    )

    /**
     * Written by the loads, and also by download and save after they store something.
     */
    private val lyrics = MutableLiveData<SongLyrics>()
    private var loading: Job? = null

    fun getLyrics(): LiveData<SongLyrics> = lyrics

    val viewSettings: LyricsViewSettings
        get() = LyricsViewSettings(preferences.getBoolean(RESUME_ON_SEEK, false))

    /**
     * Loads the song's lyrics from [source]: its file's tags, the stored ones (downloaded, edited or
     * imported) or a lyrics file beside it. Only the latest choice is loaded.
     */
    fun loadLyrics(song: Song, source: LyricsSource = LyricsSource.Downloaded) {
        // Cancelling keeps an earlier, slower load from overwriting a later one.
        loading?.cancel()
        loading = viewModelScope.launch {
            lyrics.value = when (source) {
                LyricsSource.Embedded -> lyricsOf(song, embeddedLyrics(song), source)
                // Stored lyrics are always labelled Downloaded, whatever wrote them.
                LyricsSource.Downloaded -> storedLyrics(song)
                LyricsSource.File -> lyricsOf(song, fileLyrics(song), source)
            }
        }
    }

    /**
     * Downloads the song's lyrics from lrclib, stores and shows them; the answer is false when the
     * service has none or cannot be reached.
     */
    fun downloadLyrics(song: Song): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val stored = try {
                // A null answer, like a caught failure, leaves the shown lyrics as they were and
                // answers false.
                repository.downloadLyrics(song.id, song.title, song.artistName, song.albumName, song.duration)
            } catch (e: IOException) {
                Log.w(TAG, "Cannot reach lrclib", e)
                null
            } catch (e: IllegalStateException) {
                // An answer other than found or not found.
                Log.w(TAG, "Cannot download lyrics", e)
                null
            }
            if (stored != null) {
                // Posted before the answer, so when the lyrics screen switches to Downloaded on
                // true, the stored lyrics are already there.
                lyrics.value = storedLyrics(song)
            }
            result.value = stored != null
        }
        return result
    }

    /**
     * The lrclib records matching the song's title and artist, for the lyrics editor to pick from;
     * empty when the service cannot be reached.
     */
    fun searchLyrics(song: Song): LiveData<List<RawLyrics.Remote>> {
        val result = MutableLiveData<List<RawLyrics.Remote>>()
        viewModelScope.launch {
            result.value = try {
                repository.searchLyrics(song.title, song.artistName)
            } catch (e: IOException) {
                Log.w(TAG, "Cannot reach lrclib", e)
                emptyList()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "Cannot search lyrics", e)
                emptyList()
            }
        }
        return result
    }

    /**
     * Stores the lyrics editor's text for the song; a blank text leaves the song without lyrics.
     */
    fun saveLyrics(song: Song, text: String): LiveData<LyricsEditorResult> {
        val result = MutableLiveData<LyricsEditorResult>()
        viewModelScope.launch {
            // A blank text becomes null, so empty and whitespace-only text both mean no lyrics and
            // compare equal to a song with nothing stored; "  " with nothing stored gives
            // NoChanges.
            val edited = text.ifBlank { null }
            // The check is against what the repository holds now, so editing the text back to the
            // stored one also gives NoChanges.
            result.value = if (edited == repository.storedLyrics(song.id)?.lyrics) {
                LyricsEditorResult.NoChanges
            } else {
                try {
                    // Only SQLException is turned into Failed.
                    repository.saveLyrics(song.id, RawLyrics.Stored(edited, null, false))
                    lyrics.value = storedLyrics(song)
                    LyricsEditorResult.Success
                } catch (e: SQLException) {
                    Log.w(TAG, "Cannot save lyrics", e)
                    LyricsEditorResult.Failed
                }
            }
        }
        return result
    }

    /**
     * Stored lyrics go through the same parsing as the other sources.
     */
    private suspend fun storedLyrics(song: Song): SongLyrics =
        lyricsOf(song, repository.storedLyrics(song.id)?.lyrics, LyricsSource.Downloaded)

    private fun lyricsOf(song: Song, text: String?, source: LyricsSource): SongLyrics {
        // No text gives an empty SongLyrics, which the lyrics screen shows as no lyrics and the
        // editor as an empty field.
        if (text == null) return SongLyrics(song, emptyList(), null, emptyMap(), source)
        return try {
            // The whole text is kept as plainText even when lines were parsed; the lyrics screen
            // prefers the lines, and the editor edits the text.
            SongLyrics(song, repository.syncedLines(text), text, repository.translations(text), source)
        } catch (e: XmlPullParserException) {
            // Text that starts like TTML but is none shows as plain text.
            SongLyrics(song, emptyList(), text, emptyMap(), source)
        }
    }

    /**
     * The lyrics in the tags of the song's file: an ID3 USLT frame or a LYRICS or UNSYNCEDLYRICS
     * Vorbis comment; null when it has none or cannot be read.
     */
    private suspend fun embeddedLyrics(song: Song): String? {
        // The file is opened through its MediaStore content URI built from the song id; the path
        // only appears in the log.
        val item = MediaItem.fromUri(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id))
        val groups = try {
            // use closes the retriever once the track groups are read, and await suspends on the
            // future without blocking the thread.
            MetadataRetriever.Builder(appContext, item).build().use { it.retrieveTrackGroups().await() }
        } catch (e: IOException) {
            Log.w(TAG, "Cannot read the tags of ${song.filePath}", e)
            return null
        }
        // Flattens track groups into formats and then into metadata entries, skipping formats
        // without metadata and keeping the order in which they come.
        val entries = (0 until groups.length).map { groups[it] }
            .flatMap { group -> (0 until group.length).map { group.getFormat(it) } }
            .mapNotNull { it.metadata }
            .flatMap { metadata -> (0 until metadata.length()).map { metadata[it] } }
        // The first entry that gives text wins; a blank Vorbis value yields null, so later entries
        // are tried.
        return entries.firstNotNullOfOrNull { entry ->
            when {
                entry is BinaryFrame && entry.id == "USLT" -> unsynchronisedLyrics(entry.data)
                entry is VorbisComment && (entry.key.equals("LYRICS", ignoreCase = true) ||
                    entry.key.equals("UNSYNCEDLYRICS", ignoreCase = true)) -> entry.value.ifBlank { null }
                else -> null
            }
        }
    }

    /**
     * The text of a USLT frame's body: an encoding byte, a 3-byte language, a description ended by
     * a zero character, then the lyrics in that encoding.
     */
    private fun unsynchronisedLyrics(data: ByteArray): String? {
        // The ID3 encoding byte; an empty body falls to ISO-8859-1 here and then to null below.
        val charset = when (data.getOrNull(0)?.toInt()) {
            1 -> Charsets.UTF_16
            2 -> Charsets.UTF_16BE
            3 -> Charsets.UTF_8
            else -> Charsets.ISO_8859_1
        }
        // A UTF-16 zero character is two zero bytes on a character boundary.
        val width = if (charset == Charsets.UTF_16 || charset == Charsets.UTF_16BE) 2 else 1
        // The description starts after the encoding byte and the 3-byte language, at index 4.
        var end = 4
        // Steps one character at a time until the terminator. For the UTF-8 body
        // [3,'e','n','g','a',0,'x'], it stops at 5, and the lyrics start at 6 and read "x".
        while (end + width <= data.size && (data[end] != ZERO || data[end + width - 1] != ZERO)) end += width
        val start = end + width
        // With no terminator the loop ends past the last character, start exceeds the size, and
        // there are no lyrics.
        if (start > data.size) return null
        // Trailing zero characters are dropped, and blank text counts as none.
        return String(data, start, data.size - start, charset).trimEnd('\u0000').ifBlank { null }
    }

    /**
     * The text of the song's lyrics file: one of the same name beside the song's file, with the
     * extension of a lyrics format (.lrc, .ttml); null when there is none or it cannot be read.
     */
    private suspend fun fileLyrics(song: Song): String? = withContext(Dispatchers.IO) {
        val audio = File(song.filePath)
        // Formats are tried in the enum's order and the first file that exists wins; the extension
        // is the lowercased constant name.
        val file = LyricsFile.Format.values().map { File(audio.parentFile, audio.nameWithoutExtension + "." + it.name.lowercase()) }
            .firstOrNull { it.isFile } ?: return@withContext null
        try {
            // readText decodes the file as UTF-8.
            file.readText()
        } catch (e: IOException) {
            Log.w(TAG, "Cannot read $file", e)
            null
        }
    }

    /**
     * Imports the lyrics of a picked file; the answer turns true once they are stored, false when
     * the file could not be read.
     */
    fun importLyrics(context: Context, uri: Uri): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            result.value = try {
                repository.importLyrics(context.contentResolver, uri)
                true
            } catch (e: IOException) {
                Log.w(TAG, "Cannot read lyrics from $uri", e)
                false
            } catch (e: IllegalArgumentException) {
                // Also what a malformed file gives (SerializationException extends it).
                Log.w(TAG, "Cannot import lyrics from $uri", e)
                false
            }
        }
        return result
    }

    fun clearLyrics() {
        // Nothing reports back; a screen showing stored lyrics keeps them until its next load.
        viewModelScope.launch { repository.clearLyrics() }
    }

    private companion object {
        const val TAG = "LyricsViewModel"
        /**
         * The preference key that viewSettings reads.
         */
        const val RESUME_ON_SEEK = "lyrics_resume_on_seek"
        /**
         * The byte that ends the USLT description, once per byte of a character's width.
         */
        const val ZERO: Byte = 0
    }
}
