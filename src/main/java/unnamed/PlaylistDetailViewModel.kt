/*
 * Keeps one playlist's songs in LiveData. They are loaded at creation and again on each reload,
 * and every load launches its own coroutine in viewModelScope.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.model.Song
import kotlinx.coroutines.launch

/** One playlist's songs. */
class PlaylistDetailViewModel(private val repository: PlaylistRepository, private val playlistId: Long) : ViewModel() {
    private val songs = MutableLiveData<List<Song>>()

    init {
        reload()
    }

    /** Reads the playlist's songs again, as after a change to the playlists. */
    fun reload() {
        // Each call starts a new coroutine while earlier ones keep running, so the value ends up
        // as whichever load finishes last.
        viewModelScope.launch { songs.value = repository.playlistSongs(playlistId) }
    }

    fun getSongs(): LiveData<List<Song>> = songs
}
