/*
 * Loads once, on creation, either the artist or the album of id and publishes it. It then reads
 * every play-count row and publishes the derived PlayInfoData. The library and database reads run
 * on the IO dispatcher, while LiveData values are set back on viewModelScope's main dispatcher.
 * Observers therefore get the artist or album before the play info.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import dao.PlayCountDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The play info screen's artist (when [isArtist]) or album of [id], and then the play counts of its
 * songs; an item the library lacks comes as its EMPTY.
 */
class PlayInfoViewModel(
    private val repository: MediaRepository,
    private val playCountDao: PlayCountDao,
    private val isArtist: Boolean,
    private val id: Long
) : ViewModel() {
    private val artist = MutableLiveData<ArtistItem>()
    private val album = MutableLiveData<Album>()
    private val playInfo = MutableLiveData<PlayInfoData>()

    init {
        viewModelScope.launch {
            val songs: List<Song> = if (isArtist) {
                // Only one of artist and album is ever set; the other LiveData stays without a
                // value.
                withContext(Dispatchers.IO) { repository.artistById(id) }.also { artist.value = it }.songs
            } else {
                withContext(Dispatchers.IO) { repository.album(id) }.also { album.value = it }.songs
            }
            // All play-count rows are read and keyed by song id. When an id repeats, associateBy
            // keeps the last row.
            val counts = withContext(Dispatchers.IO) { playCountDao.playCountSongs() }.associateBy { it.id }
            playInfo.value = PlayInfoData.of(songs, counts)
        }
    }

    fun getArtist(): LiveData<ArtistItem> = artist

    fun getAlbum(): LiveData<Album> = album

    fun getPlayInfo(): LiveData<PlayInfoData> = playInfo
}
