/*
 * Holds the song and playlist lists that several screens observe, and makes every change to
 * playlists and to the folder blacklist. Each change runs inside transactionRunner.run on
 * Dispatchers.IO from viewModelScope. It then returns to the main thread and reads the playlists
 * again, so observers of getPlaylists see the outcome only after the write has finished. Both
 * lists are first read in init, and forceReload reads them again. Signed-in scrobbling accounts
 * are kept apart in a StateFlow, filled on first use and updated one service at a time by
 * refreshService.
 */
package com.velmelio.booming.ui.screen.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.coil.ImageStore
import com.velmelio.booming.core.model.LibraryMargin
import com.velmelio.booming.data.local.room.InclExclEntity
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.SongEntity
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.network.ScrobblingService
import com.velmelio.booming.data.repository.MediaRepository
import dao.InclExclDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.PlaylistResult
import unnamed.RoomTransactionRunner

/**
 * The library the screens share: the songs MediaStore holds and the playlists the database holds,
 * each read off the main thread.
 */
class LibraryViewModel(
    private val repository: MediaRepository,
    private val transactionRunner: RoomTransactionRunner,
    private val imageStore: ImageStore
) : ViewModel(), KoinComponent {
    /** The room the screens leave free at their bottom; none until the player panel shows. */
    @JvmField
    val libraryMargin = MutableStateFlow(LibraryMargin(0))

    /**
     * Resolved through Koin on first use, which is when scrobblingAccounts is first built.
     */
    private val networkRepository: NetworkRepositoryImpl by inject()

    /** Who is signed in to each scrobbling service, null where no one is; read when first asked for. */
    private val scrobblingAccounts by lazy {
        // One entry per ScrobblingService value, built when getScrobblingAccounts or
        // refreshService first touches this lazy property.
        MutableStateFlow(ScrobblingService.values().associateWith { accountName(it) })
    }

    /**
     * No value until the first read finishes, so observers get nothing before then rather than an
     * empty list.
     */
    private val songs = MutableLiveData<List<Song>>()
    private val playlists = MutableLiveData<List<PlaylistWithSongs>>()

    init {
        // Both lists start loading as soon as the view model is made, before any screen observes
        // them.
        forceReload()
    }

    fun getSongs(): LiveData<List<Song>> = songs

    fun getPlaylists(): LiveData<List<PlaylistWithSongs>> = playlists

    fun getScrobblingAccounts(): StateFlow<Map<ScrobblingService, String?>> = scrobblingAccounts

    /** Reads again who is signed in to [service], after its login screen has signed someone in. */
    fun refreshService(service: ScrobblingService) {
        // Swaps only this service's entry into a new map, and the other services keep their names.
        // The StateFlow emits only when the new map differs from the old one.
        scrobblingAccounts.update { it + (service to accountName(service)) }
    }

    private fun accountName(service: ScrobblingService): String? = when (service) {
        ScrobblingService.Lastfm -> networkRepository.lastFmSession?.user?.name
        ScrobblingService.ListenBrainz -> networkRepository.listenBrainzSession?.userName
    }

    fun forceReload() {
        // Songs are read before playlists in one coroutine; each value is set on the main thread
        // once its read is done.
        viewModelScope.launch {
            songs.value = withContext(Dispatchers.IO) { repository.songs() }
            playlists.value = withContext(Dispatchers.IO) {
                transactionRunner.run { it.playlistDao.playlistsWithSongs() }
            }
        }
    }

    fun forceReload(reloadType: ReloadType) {
        // Any type but Playlists reloads both lists. Example: ReloadType.Songs runs forceReload(),
        // while ReloadType.Playlists reads only the playlists.
        if (reloadType != ReloadType.Playlists) return forceReload()
        viewModelScope.launch { reloadPlaylists() }
    }

    /**
     * Creates the playlist [name] holding [songs] unless a playlist of that name exists. The result
     * is pending until the database has answered.
     */
    fun createPlaylist(name: String, songs: List<Song>): LiveData<PlaylistResult> {
        // Returned at once with created false and isPending true, so a caller can tell waiting
        // apart from a refused name.
        val result = MutableLiveData(PlaylistResult(name, created = false, isPending = true))
        viewModelScope.launch {
            val created = withContext(Dispatchers.IO) {
                // The name check and the inserts share one run block, and return@run false leaves
                // it before anything is written when the name is taken.
                transactionRunner.run { database ->
                    if (database.playlistDao.playlist(name).isNotEmpty()) return@run false
                    // The id insertPlaylist returns is the one every new song row points at
                    // through toSongEntity.
                    val playlistId = database.playlistDao.insertPlaylist(PlaylistEntity(0, name, null, null))
                    database.songDao.insertSongsToPlaylist(songs.map { it.toSongEntity(playlistId) })
                    true
                }
            }
            // The playlists are read again before the result stops pending, so once an observer
            // sees created true, the new playlist is already in getPlaylists. Example: for a taken
            // name "Mix", the result becomes ("Mix", false, not pending) with nothing inserted.
            reloadPlaylists()
            result.value = PlaylistResult(name, created, isPending = false)
        }
        return result
    }

    /** Adds [songs] to each of [playlists], leaving out those a playlist already holds. */
    fun addToPlaylists(playlists: List<PlaylistEntity>, songs: List<Song>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                transactionRunner.run { database ->
                    for (playlist in playlists) {
                        // distinctBy drops repeats within songs, and the filter drops songs this
                        // playlist already holds; both are worked out per playlist. Example: songs
                        // A, A, B added to a playlist that holds B insert one row, for A.
                        val missing = songs.distinctBy { it.id }
                            .filter { !database.songDao.isSongExistsInPlaylist(it.id, playlist.id) }
                        database.songDao.insertSongsToPlaylist(missing.map { it.toSongEntity(playlist.id) })
                    }
                }
            }
            reloadPlaylists()
        }
    }

    /** Renames [playlist]; a null [customImage] keeps its cover. */
    fun updatePlaylist(playlist: PlaylistEntity, name: String, customImage: String?, description: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                transactionRunner.run {
                    // The new row keeps the playlist's id, so it replaces that playlist. Name and
                    // description are always the new values, even a null description.
                    it.playlistDao.updatePlaylist(
                        PlaylistEntity(playlist.id, name, customImage ?: playlist.customCoverUri, description)
                    )
                }
            }
            reloadPlaylists()
        }
    }

    /** Deletes [playlists] and the songs they held. */
    fun deletePlaylists(playlists: List<PlaylistEntity>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                transactionRunner.run { database ->
                    for (playlist in playlists) {
                        // Each playlist's song rows are deleted first, by the ids
                        // songsFromPlaylist reports, and the playlists themselves afterwards, all
                        // in one run block.
                        val songIds = database.songDao.songsFromPlaylist(playlist.id).map { it.id }
                        database.songDao.deleteSongsFromPlaylist(playlist.id, songIds)
                    }
                    database.playlistDao.deletePlaylists(playlists)
                }
            }
            reloadPlaylists()
        }
    }

    /** Takes [songs] out of the playlists their rows belong to. */
    fun removeFromPlaylist(songs: List<SongEntity>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Rows are grouped by playlistCreatorId so each playlist gets a single delete with
                // its own rows' ids. Example: rows of playlists 1, 1 and 2 make two deletes.
                transactionRunner.run { database ->
                    for ((playlistId, rows) in songs.groupBy { it.playlistCreatorId }) {
                        database.songDao.deleteSongsFromPlaylist(playlistId, rows.map { it.id })
                    }
                }
            }
            reloadPlaylists()
        }
    }

    /** Leaves the folder, and the folders in it, out of the library, which is then read again. */
    fun blacklistFolder(folder: File) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The folder is stored by its path, with InclExclDao.BLACKLIST as its type.
                transactionRunner.run { it.inclExclDao.insertPath(InclExclEntity(folder.path, InclExclDao.BLACKLIST)) }
            }
            // Starts a further reload of songs and playlists only after the insert has finished.
            forceReload()
        }
    }

    /**
     * Runs in the caller's coroutine; every caller is on viewModelScope, so the LiveData is set on
     * the main thread.
     */
    private suspend fun reloadPlaylists() {
        playlists.value = withContext(Dispatchers.IO) {
            transactionRunner.run { it.playlistDao.playlistsWithSongs() }
        }
    }

    /**
     * Copies a Song into a row belonging to playlistId. The leading 0 fills the row's first field,
     * and the song's own id goes into the third.
     */
    private fun Song.toSongEntity(playlistId: Long) = SongEntity(
        0, playlistId, id, filePath, title, trackNumber, year, size, duration, dateAdded, dateModified,
        albumId, albumName, artistId, artistName, albumArtistName, genreName
    )
}
