/*
 * Loads a single artist once, when the view model is made, and publishes it through read-only
 * LiveData. A non-null name always wins, so the id is then ignored.
 */
package com.velmelio.booming.ui.screen.library.artists

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ArtistItem

/**
 * One artist with its albums. An artist opened by name is an album artist (such groups have no
 * single id); otherwise the id picks it.
 */
class ArtistDetailViewModel(
    appContext: Context,
    private val repository: MediaRepository,
    private val artistId: Long,
    private val artistName: String?
) : ViewModel() {
    private val artist = MutableLiveData<ArtistItem>()

    init {
        viewModelScope.launch {
            // The read runs on IO and the value is set back on the main thread. Clearing the view
            // model first cancels the job, so nothing is set.
            artist.value = withContext(Dispatchers.IO) {
                if (artistName != null) repository.albumArtistByName(artistName) else repository.artistById(artistId)
            }
        }
    }

    fun getArtist(): LiveData<ArtistItem> = artist
}
