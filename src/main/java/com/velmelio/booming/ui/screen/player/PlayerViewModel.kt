/*
 * Keeps the player screens' view of playback in state flows and turns their taps into
 * MediaController calls. init asks PlaybackManager for the controller and, once it arrives, stores
 * it, listens to it and reads its queue. Every later player event reads the queue and state again.
 * Songs opened here are remembered by media id, so queue items and the current item can be matched
 * to full Song objects. Items the view model did not queue are looked up in the repository once,
 * on the IO dispatcher, and the queue is read again when they arrive.
 */
package com.velmelio.booming.ui.screen.player

import android.content.ContentUris
import android.content.SharedPreferences
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.core.content.edit
import com.velmelio.booming.core.model.queue.QueuePosition
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.playback.PlaybackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The player screens' hold on playback: opens a queue of songs in PlaybackService and sends the
 * transport commands through the session's controller. Commands given before the controller has
 * connected run once it has.
 */
class PlayerViewModel(
    private val preferences: SharedPreferences,
    private val repository: MediaRepository,
    private val playbackManager: PlaybackManager
) : ViewModel() {
    /**
     * Null until PlaybackManager hands over the controller in init. The now-playing panel reads it
     * directly to poll the position.
     */
    @JvmField
    var controller: MediaController? = null

    /** The queue's items and the index of the one playing (-1 when the queue is empty). */
    data class Queue(val items: List<MediaItem>, val currentIndex: Int)

    /**
     * Starts empty with index -1, the same shape readQueue gives an empty queue.
     */
    private val queueState = MutableStateFlow(Queue(emptyList(), -1))
    val queue: StateFlow<Queue> = queueState.asStateFlow()

    /**
     * Starts from the "locked_queue" preference; setQueueLocked keeps the flow and the preference
     * in step.
     */
    private val lockedState = MutableStateFlow(preferences.getBoolean("locked_queue", false))

    /** A locked queue keeps its songs: the queue screen removes none while it is locked. */
    val queueLocked: StateFlow<Boolean> = lockedState.asStateFlow()

    /** The songs of the queue this view model opened, by media id, to name the current item. */
    private val openedSongs = mutableMapOf<String, Song>()

    /** Media ids of items queued elsewhere (the queue restored at the start) already asked of the library. */
    private val lookedUp = mutableSetOf<String>()

    private val songsState = MutableStateFlow<List<Song>>(emptyList())
    /**
     * -1 until the first readQueue, matching the empty Queue above.
     */
    private val positionState = MutableStateFlow(QueuePosition(-1))

    /** The queue's songs in its order; an item the library does not hold stands as the empty song. */
    val queueSongs: StateFlow<List<Song>> = songsState

    val queuePosition: StateFlow<QueuePosition> = positionState

    private val currentSongState = MutableStateFlow<Song?>(null)
    private val playingState = MutableStateFlow(false)

    /** The song the player is at, once the library has named it. */
    val currentSong: StateFlow<Song?> = currentSongState

    val isPlaying: StateFlow<Boolean> = playingState

    private val shuffleState = MutableStateFlow(false)
    private val repeatState = MutableStateFlow(Player.REPEAT_MODE_OFF)

    val shuffleModeEnabled: StateFlow<Boolean> = shuffleState

    /** One of Player's REPEAT_MODE values. */
    val repeatMode: StateFlow<Int> = repeatState

    /**
     * Any batch of player events causes a full re-read of the queue and state. It does not check
     * which events arrived.
     */
    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            readQueue(player)
            update(player)
        }
    }

    /**
     * Both the connect callback and the listener run readQueue then update, so the first state
     * matches the controller before any event arrives.
     */
    init {
        playbackManager.connect {
            controller = it
            it.addListener(listener)
            readQueue(it)
            update(it)
        }
    }

    /**
     * Copies the play, shuffle and repeat state from the player into the flows.
     */
    private fun update(player: Player) {
        playingState.value = player.isPlaying
        shuffleState.value = player.shuffleModeEnabled
        repeatState.value = player.repeatMode
        // The current song changes only when the current item's media id is known. An unknown item
        // leaves the previous song showing until the lookup in readQueue adds it.
        player.currentMediaItem?.mediaId?.let(openedSongs::get)?.let { currentSongState.value = it }
    }

    /**
     * Detaches the listener, so a controller that outlives this view model no longer calls back
     * into it.
     */
    override fun onCleared() {
        controller?.removeListener(listener)
    }

    /**
     * Rebuilds the queue, songs and position flows from the player's items, all in the same order.
     */
    private fun readQueue(player: Player) {
        val items = List(player.mediaItemCount) { player.getMediaItemAt(it) }
        // An empty queue always gets index -1, whatever the player reports as its current index.
        queueState.value = Queue(items, if (items.isEmpty()) -1 else player.currentMediaItemIndex)
        songsState.value = items.map { openedSongs[it.mediaId] ?: Song.emptySong }
        positionState.value = QueuePosition(queueState.value.currentIndex)
        // Items this view model did not queue are read from the library by their song id.
        val unknown = items.map { it.mediaId }.filter { it !in openedSongs && lookedUp.add(it) }
        // lookedUp.add returns false for an id already asked for, so each unknown id is looked up
        // at most once, even across many events.
        if (unknown.isEmpty()) return
        // The lookup runs in viewModelScope, so it is cancelled with the view model.
        viewModelScope.launch {
            val songs = withContext(Dispatchers.IO) {
                // The song id is the text after the last ':', or the whole id when there is none:
                // "x:42" and "42" both give 42. Text that is not a number asks for -1.
                unknown.associateWith { repository.song(it.substringAfterLast(':').toLongOrNull() ?: -1) }
            }
            // Songs the library does not hold are dropped here. They stay as the empty song in
            // queueSongs, and lookedUp keeps them from being asked for again.
            openedSongs.putAll(songs.filterValues { it != Song.emptySong })
            // The new songs are now in openedSongs and every id is in lookedUp, so this second
            // readQueue finds nothing unknown and starts no further lookup.
            readQueue(player)
            update(player)
        }
    }

    /**
     * The flow changes at once; the preference is written through the KTX edit block.
     */
    fun setQueueLocked(locked: Boolean) {
        lockedState.value = locked
        preferences.edit { putBoolean("locked_queue", locked) }
    }

    /**
     * While locked, nothing is sent to the controller.
     */
    fun removeFromQueue(index: Int) {
        if (!lockedState.value) withController { it.removeMediaItem(index) }
    }

    /**
     * Replaces the queue with the songs and starts at startPosition, playing unless told not to,
     * in the songs' order (shuffle mode Off).
     */
    fun openQueue(
        songs: List<Song>, startPosition: Int = 0, startPlaying: Boolean = true,
        shuffleMode: OpenShuffleMode = OpenShuffleMode.Off
    ) = withController {
        // Must run before setMediaItems, so that the events it causes find the new songs by id.
        remember(songs)
        it.shuffleModeEnabled = shuffleMode != OpenShuffleMode.Off
        // Starts at startPosition at 0 ms. setMediaItems replaces the whole queue.
        it.setMediaItems(songs.map(::toMediaItem), startPosition, 0)
        it.prepare()
        if (startPlaying) {
            it.play()
        }
    }

    /** Opens the songs as the queue and plays them in shuffled order. */
    fun openAndShuffleQueue(songs: List<Song>) = withController {
        remember(songs)
        // Shuffle goes on first, so the queue starts at the first song of its shuffled order.
        it.shuffleModeEnabled = true
        it.setMediaItems(songs.map(::toMediaItem))
        it.prepare()
        it.play()
    }

    fun togglePlayPause() = withController {
        if (it.isPlaying) it.pause() else it.play()
    }

    fun playNext() = withController { it.seekToNext() }

    fun playPrevious() = withController { it.seekToPrevious() }

    fun seekTo(positionMillis: Long) = withController { it.seekTo(positionMillis) }

    fun toggleShuffle() = withController { it.shuffleModeEnabled = !it.shuffleModeEnabled }

    /** Off, then all, then one, then off again. */
    fun cycleRepeatMode() = withController {
        // Any mode other than off or all, including one, goes back to off.
        it.repeatMode = when (it.repeatMode) {
            Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
            Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_OFF
        }
    }

    /**
     * Clears the previous queue's songs first. A song id that appears twice keeps the last Song
     * with that id.
     */
    private fun remember(songs: List<Song>) {
        openedSongs.clear()
        // Keyed by id.toString(), the same string toMediaItem sets as the media id, so readQueue
        // and update can find the song.
        songs.associateByTo(openedSongs) { it.id.toString() }
    }

    /**
     * Every command goes through here so that it does not depend on the controller having
     * connected yet.
     */
    private fun withController(action: (MediaController) -> Unit) {
        val current = controller
        // With no controller yet, the action is passed to playbackManager.connect, the same call
        // init uses to receive the controller.
        if (current != null) action(current) else playbackManager.connect(action)
    }

    /**
     * Builds the media item from the song's id, a content uri and its tags. The media id is the
     * bare id, which remember and readQueue's lookup both rely on.
     */
    private fun toMediaItem(song: Song): MediaItem = MediaItem.Builder()
        .setMediaId(song.id.toString())
        // A song from outside the library (the audio preview's) has no id; its file path is its uri.
        .setUri(
            if (song.id < 0) Uri.parse(song.filePath)
            else ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id)
        )
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(song.title)
                .setArtist(song.artistName)
                .setAlbumTitle(song.albumName)
                .setAlbumArtist(song.albumArtistName)
                .build()
        )
        .build()
}
