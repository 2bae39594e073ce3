package com.velmelio.booming.ui.screen.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.coil.ImageStore
import com.velmelio.booming.core.model.LibraryMargin
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RoomTransactionRunner

/**
 * The library the screens share: the songs MediaStore holds and the playlists the database holds,
 * each read off the main thread.
 */
class LibraryViewModel(
    private val repository: MediaRepository,
    private val transactionRunner: RoomTransactionRunner,
    private val imageStore: ImageStore
) : ViewModel() {
    /** The room the screens leave free at their bottom; none until the player panel shows. */
    @JvmField
    val libraryMargin = MutableStateFlow(LibraryMargin(0))

    private val songs = MutableLiveData<List<Song>>()
    private val playlists = MutableLiveData<List<PlaylistWithSongs>>()

    init {
        forceReload()
    }

    fun getSongs(): LiveData<List<Song>> = songs

    fun getPlaylists(): LiveData<List<PlaylistWithSongs>> = playlists

    fun forceReload() {
        viewModelScope.launch {
            songs.value = withContext(Dispatchers.IO) { repository.songs() }
            playlists.value = withContext(Dispatchers.IO) {
                transactionRunner.run { it.playlistDao.playlistsWithSongs() }
            }
        }
    }
}
