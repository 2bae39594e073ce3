/*
 * Loads the target's songs by id on creation and again after each save, so the editor shows the
 * tags as written. Tag saves go to TagRepository with every loaded song. A picked cover is copied
 * from its content Uri into CoverStore under the target's title.
 */
package com.velmelio.booming.ui.screen.tageditor

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.coil.CoverStore
import com.velmelio.booming.data.local.EditTarget
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TagRepository

/**
 * The tag editor of one target: its songs as the library holds them now, saving edited tags to all
 * of them, and keeping a picked cover under the target's title.
 */
class TagEditorViewModel(
    private val repository: MediaRepository,
    private val tagRepository: TagRepository,
    private val coverStore: CoverStore,
    val target: EditTarget
) : ViewModel() {
    private val songs = MutableLiveData<List<Song>>()

    init {
        loadSongs()
    }

    fun getSongs(): LiveData<List<Song>> = songs

    /** Saves the tags to every song of the target; the answer is true once any song took them. */
    fun saveTags(tags: Map<String, String>): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Before the first load finishes the list is empty, so nothing is written and the
            // answer is false; an answer of true needs at least one song to be updated.
            result.value = tagRepository.writeTags(songs.value.orEmpty(), tags) > 0
            loadSongs()
        }
        return result
    }

    fun saveCover(contentResolver: ContentResolver, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // A Uri that opens no stream saves nothing; use closes the stream once CoverStore is
            // done with it.
            contentResolver.openInputStream(uri)?.use { coverStore.save(target.title, it) }
        }
    }

    private fun loadSongs() {
        viewModelScope.launch {
            songs.value = withContext(Dispatchers.IO) {
                // Ids the library no longer resolves come back as Song.emptySong and are dropped.
                target.songIds.map { repository.song(it) }.filter { it != Song.emptySong }
            }
        }
    }
}
