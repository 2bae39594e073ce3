package com.velmelio.booming.ui.screen.lyrics

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.core.model.lyrics.LyricsViewSettings
import com.velmelio.booming.data.local.lyrics.TimedLine
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.lyrics.RawLyrics
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException
import unnamed.LyricsRepository
import java.io.IOException

/**
 * Lyrics work that the screens start and that outlives them: the current song's lyrics for the
 * lyrics screen and their download, the lyrics editor's search and save, importing a lyrics file
 * picked in the settings and clearing the stored lyrics. The app context comes from the dependency factory; nothing here reads it yet.
 */
class LyricsViewModel(
    appContext: Context,
    private val preferences: SharedPreferences,
    private val repository: LyricsRepository
) : ViewModel() {
    /**
     * A song's stored lyrics: the timed lines where they are synced, else the plain text; the
     * translations by the key of their line.
     */
    class SongLyrics(val song: Song, val lines: List<TimedLine>, val plainText: String?, val translations: Map<String, String>)

    private val lyrics = MutableLiveData<SongLyrics>()

    fun getLyrics(): LiveData<SongLyrics> = lyrics

    val viewSettings: LyricsViewSettings
        get() = LyricsViewSettings(preferences.getBoolean(RESUME_ON_SEEK, false))

    fun loadLyrics(song: Song) {
        viewModelScope.launch { lyrics.value = storedLyrics(song) }
    }

    /**
     * Downloads the song's lyrics from lrclib, stores and shows them; the answer is false when the
     * service has none or cannot be reached.
     */
    fun downloadLyrics(song: Song): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val stored = try {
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
            val edited = text.ifBlank { null }
            result.value = if (edited == repository.storedLyrics(song.id)?.lyrics) {
                LyricsEditorResult.NoChanges
            } else {
                try {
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

    private suspend fun storedLyrics(song: Song): SongLyrics {
        return try {
            SongLyrics(song, repository.syncedLines(song.id), repository.storedLyrics(song.id)?.lyrics,
                repository.translations(song.id))
        } catch (e: XmlPullParserException) {
            // Stored text that starts like TTML but is none shows as plain text.
            SongLyrics(song, emptyList(), repository.storedLyrics(song.id)?.lyrics, emptyMap())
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
        viewModelScope.launch { repository.clearLyrics() }
    }

    private companion object {
        const val TAG = "LyricsViewModel"
        const val RESUME_ON_SEEK = "lyrics_resume_on_seek"
    }
}
