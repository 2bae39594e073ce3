package com.velmelio.booming.ui.screen.lyrics

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.LyricsRepository
import java.io.IOException

/**
 * Lyrics work that the screens start and that outlives them: importing a lyrics file picked in
 * the settings and clearing the stored lyrics. The app context and preferences come from the
 * dependency factory; nothing here reads them yet.
 */
class LyricsViewModel(
    appContext: Context,
    preferences: SharedPreferences,
    private val repository: LyricsRepository
) : ViewModel() {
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
    }
}
