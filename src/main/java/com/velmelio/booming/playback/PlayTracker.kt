/*
 * Turns each play of a library song into records. When an item starts playing, a coroutine looks
 * up its song, schedules a player message at the listened point and writes the history row and
 * now-playing updates; when that message arrives, the play count row is upserted and scrobbles are
 * sent. The started flag, the beginning job and the pending message are shared by the player
 * callbacks and reset on every item change, so each play of an item is begun at most once.
 */
package com.velmelio.booming.playback

import android.os.Looper
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.local.room.HistoryEntity
import com.velmelio.booming.data.local.room.PlayCountEntity
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.database.BoomingDatabase
import dao.HistoryDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Follows what the player plays. A song that starts playing goes into the history with the time
 * its play began and is sent as playing now to each scrobbling service signed in. Once it counts
 * as listened (played on to half its length or four minutes, whichever comes first) its play
 * count goes up and it is scrobbled with the time its play began. (The app's code holds no rule of
 * its own for when a song counts as listened; this is the usual scrobbling rule.)
 *
 * The songs come from the library by the items' media ids; items of no library song are left out.
 */
class PlayTracker(private val player: ExoPlayer, private val scope: CoroutineScope) : Player.Listener, KoinComponent {
    // Taken when a song first plays, so a service that never plays needs none of them.
    private val mediaRepository: MediaRepository by inject()
    private val networkRepository: NetworkRepositoryImpl by inject()
    private val historyDao: HistoryDao by inject()
    private val database: BoomingDatabase by inject()

    /** Whether the current item's play has begun. */
    private var started = false
    /**
     * The lookup of the current play's song; cancelling it on an item change keeps a late lookup
     * from scheduling a message for the item that follows.
     */
    private var beginning: Job? = null
    /**
     * The pending message for the listened point; cancelling it on an item change means a song
     * left before its threshold is not counted or scrobbled.
     */
    private var listenedMessage: PlayerMessage? = null

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A new item, or the same one repeated, is a new play.
        beginning?.cancel()
        listenedMessage?.cancel()
        started = false
        // When playback runs on into the next item, the play begins at once; otherwise
        // onIsPlayingChanged begins it when playback starts.
        if (player.isPlaying) begin()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A pause and resume within one item keeps started true, so it is not counted as a second
        // play.
        if (isPlaying && !started) begin()
    }

    private fun begin() {
        // The song id is the part after the last ':', so an id of "song:42" gives 42; an id that
        // doesn't end in a number returns here, leaving started false and recording nothing.
        val songId = player.currentMediaItem?.mediaId?.substringAfterLast(':')?.toLongOrNull() ?: return
        started = true
        // Taken before the lookup, so the history row and the scrobble carry the moment the play
        // began, not the moment the lookup finished.
        val startedAt = System.currentTimeMillis()
        beginning = scope.launch {
            val song = withContext(Dispatchers.IO) { mediaRepository.song(songId) }
            // An id the library doesn't hold ends here, with no message and no records.
            if (song == Song.emptySong) return@launch
            // The player tells when playback reaches this point of the item. A change of item
            // cancels this job, so the current item is still the one that began.
            listenedMessage = player.createMessage { _, _ -> scope.launch { listened(song, startedAt) } }
                .setLooper(Looper.getMainLooper())
                .setPosition(player.currentMediaItemIndex, listenedThreshold(song))
                .setDeleteAfterDelivery(true)
                .send()
            // Its own job, so that skipping on does not cut the recording short.
            scope.launch { started(song, startedAt) }
        }
    }

    /**
     * Writes one history row for each play, stamped with the moment it began; now-playing updates
     * go only to the services that have a stored session, and each can fail without stopping the
     * other.
     */
    private suspend fun started(song: Song, timestamp: Long) {
        historyDao.insertSongInHistory(
            HistoryEntity(
                song.id, song.filePath, song.title, song.trackNumber, song.year, song.size, song.duration,
                song.dateAdded, song.dateModified, song.albumId, song.albumName, song.artistId, song.artistName,
                song.albumArtistName, song.genreName, timestamp
            )
        )
        if (networkRepository.lastFmSession != null) {
            send { networkRepository.updateNowPlayingOnLastfm(song, it) }
        }
        if (networkRepository.listenBrainzSession != null) {
            send { networkRepository.updateNowPlayingOnListenBrainz(song, it) }
        }
    }

    private suspend fun listened(song: Song, timestamp: Long) {
        val playCountDao = database.playCountDao
        // The stored row is read first so that its count goes up by one; a song that was never
        // counted starts at 1 and keeps a skip count of 0.
        val stored = playCountDao.findSongExistInPlayCount(song.id)
        // The row is stamped with the moment of counting, while the scrobbles below carry the
        // moment the play began.
        playCountDao.upsertSongInPlayCount(
            PlayCountEntity(
                song.id, song.filePath, song.title, song.trackNumber, song.year, song.size, song.duration,
                song.dateAdded, song.dateModified, song.albumId, song.albumName, song.artistId, song.artistName,
                song.albumArtistName, song.genreName, System.currentTimeMillis(),
                (stored?.playCount ?: 0) + 1, stored?.skipCount ?: 0
            )
        )
        if (networkRepository.lastFmSession != null) {
            send { networkRepository.scrobbleToLastfm(song, timestamp, it) }
        }
        if (networkRepository.listenBrainzSession != null) {
            send { networkRepository.scrobbleToListenBrainz(song, timestamp, it) }
        }
    }

    /** Runs one of the repository's calls that take a continuation; a failed request only costs that request. */
    private suspend fun send(call: (Continuation<*>) -> Any?) {
        // suspendCoroutineUninterceptedOrReturn hands the raw continuation to the repository call,
        // which either returns a result at once or returns COROUTINE_SUSPENDED and resumes the
        // continuation later.
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { call(it) }
        } catch (e: CancellationException) {
            // Cancellation is passed on, so a cancelled scope still stops the coroutine instead of
            // logging a failed request.
            throw e
        } catch (e: Exception) {
            // Any other failure is only logged, so the remaining requests and database writes
            // still go ahead.
            Log.w(TAG, "Scrobbling request failed", e)
        }
    }

    private companion object {
        const val TAG = "PlayTracker"
        const val FOUR_MINUTES_MS = 4 * 60 * 1000L

        /**
         * Half the duration, capped at four minutes: a 3-minute song counts at 90000 ms and a
         * 10-minute one at 240000 ms.
         */
        fun listenedThreshold(song: Song): Long = minOf(song.duration / 2, FOUR_MINUTES_MS)
    }
}
