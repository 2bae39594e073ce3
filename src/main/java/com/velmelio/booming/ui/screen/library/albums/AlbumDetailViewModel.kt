package com.velmelio.booming.ui.screen.library.albums

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Album

/** One album with its songs; Album.EMPTY when the library has no album of that id. */
class AlbumDetailViewModel(appContext: Context, private val repository: MediaRepository, private val albumId: Long) :
    ViewModel() {
    private val album = MutableLiveData<Album>()

    init {
        viewModelScope.launch {
            album.value = withContext(Dispatchers.IO) { repository.album(albumId) }
        }
    }

    fun getAlbum(): LiveData<Album> = album
}
