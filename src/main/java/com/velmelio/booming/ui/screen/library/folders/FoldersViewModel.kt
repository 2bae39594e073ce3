/*
 * Scans the whole library once, on creation and on the IO dispatcher, keeping the songs whose file
 * sits directly in the given folder.
 */
package com.velmelio.booming.ui.screen.library.folders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The songs that lie directly in one folder. */
class FoldersViewModel(private val repository: MediaRepository, private val path: String) : ViewModel() {
    private val songs = MutableLiveData<List<Song>>()

    init {
        viewModelScope.launch {
            val folder = File(path)
            songs.value = withContext(Dispatchers.IO) {
                // File equality compares paths, so /music/a/x.mp3 matches /music/a, but
                // /music/a/b/y.mp3 or a relative spelling of the same folder does not.
                repository.songs().filter { File(it.filePath).parentFile == folder }
            }
        }
    }

    fun getSongs(): LiveData<List<Song>> = songs
}
