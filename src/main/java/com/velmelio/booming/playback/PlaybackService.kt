/*
 * Builds the playback pipeline when the service is created: an ExoPlayer whose audio sink runs the
 * ReplayGain processor, listeners that feed that processor the current period, refresh the widget,
 * track plays and save state, and a media library session over the UpcomingItemsController
 * wrapper. The saved queue is read back once at start; saving waits on the restored flag until
 * then, and runs on timeline, item and playing changes and once more in onDestroy. Browsing and
 * item resolution for controllers go through LibraryProvider in coroutines on the service scope.
 * The equalizer manager is attached to the player's audio session, and its tempo and volume flows
 * drive the player for as long as the scope lives.
 */
package com.velmelio.booming.playback

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.velmelio.booming.core.appwidgets.FullWidget
import com.velmelio.booming.core.model.queue.PlaybackState
import com.velmelio.booming.core.model.queue.SavedQueueItem
import com.velmelio.booming.playback.equalizer.EqualizerManager
import com.velmelio.booming.playback.library.LibraryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import unnamed.PlaybackBroadcastReceiver
import unnamed.PlaybackEvent
import unnamed.PlaybackStateStore
import unnamed.ReplayGainAudioProcessor
import unnamed.ReplayGainCache
import unnamed.UpcomingItemsController

/**
 * The media session service: plays through ExoPlayer wrapped in [UpcomingItemsController], with
 * ReplayGain applied in the audio sink, follows headset and bluetooth connections as the settings
 * say, and keeps the queue and position across restarts.
 */
class PlaybackService : MediaLibraryService() {
    /**
     * Set in onCreate, so it must not be read before the service has been created.
     */
    lateinit var player: UpcomingItemsController
    private var mediaSession: MediaLibrarySession? = null
    /**
     * Two instances of the same receiver, one for each registration in onCreate; both are
     * unregistered in onDestroy.
     */
    private val bluetoothReceiver = PlaybackBroadcastReceiver(this, 0)
    private val headsetReceiver = PlaybackBroadcastReceiver(this, 1)
    private val replayGainProcessor: ReplayGainAudioProcessor by inject()
    private val equalizerManager: EqualizerManager by inject()
    private val scope = MainScope()
    /**
     * Built on first use, by a browse request or by restoring the saved queue.
     */
    private val library by lazy { LibraryProvider(get()) }

    /**
     * The store of the saved queue state, looked up once on first use.
     */
    @Suppress("UNCHECKED_CAST")
    private val stateStore by lazy { PlaybackStateStore.resolveObject(this, "main") as DataStore<PlaybackState> }

    /** Nothing is saved before the stored state has been put back, so a start cannot wipe it. */
    var restored = false
        private set

    override fun onCreate() {
        super.onCreate()
        // Only the audio sink differs from the factory's default: the ReplayGain processor is put
        // into its processing chain, while float output and playback parameters keep the values
        // the factory passes in.
        val renderersFactory = object : DefaultRenderersFactory(this) {
            override fun buildAudioSink(
                context: Context,
                enableFloatOutput: Boolean,
                enableAudioTrackPlaybackParams: Boolean
            ): AudioSink = DefaultAudioSink.Builder(context)
                .setAudioProcessors(arrayOf(replayGainProcessor))
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .build()
        }
        // The true flag lets ExoPlayer handle audio focus itself, so it reacts when other apps
        // take the audio output.
        val exoPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true
            )
            .build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // The ReplayGain processor is told of the new item before anything else runs for
                // it.
                currentItemChanged(exoPlayer)
                // The placed widgets show the song now current; a browsed id ends in the song's id.
                val songId = mediaItem?.mediaId?.substringAfterLast(':')?.toLongOrNull()
                // Run off the main thread; a null id, for no item or an id that doesn't end in a
                // number, is passed on as is.
                scope.launch(Dispatchers.Default) { FullWidget.showSong(this@PlaybackService, songId) }
            }

            // The file's tags are known once its tracks are.
            override fun onTracksChanged(tracks: Tracks) {
                // Stored under the current item's uri; an item without a local configuration
                // stores nothing. The period is then sent again, after the tags are stored.
                exoPlayer.currentMediaItem?.localConfiguration?.uri?.let { ReplayGainCache.remember(it, tracks) }
                currentItemChanged(exoPlayer)
            }

            override fun onEvents(player: Player, events: Player.Events) {
                // onEvents gathers the events of one looper message, so several changes in a row
                // save only once; a seek on its own does not save, and its position goes in with
                // the next save.
                if (events.containsAny(
                        Player.EVENT_TIMELINE_CHANGED,
                        Player.EVENT_MEDIA_ITEM_TRANSITION,
                        Player.EVENT_IS_PLAYING_CHANGED
                    )
                ) {
                    // saveState itself returns early until the stored state has been put back.
                    scope.launch { saveState() }
                }
            }
        })
        // History, play counts and scrobbles follow what plays.
        exoPlayer.addListener(PlayTracker(exoPlayer, scope))
        // The session drives the wrapper, while the listeners above sit on the ExoPlayer itself.
        player = UpcomingItemsController(exoPlayer)
        mediaSession = MediaLibrarySession.Builder(this, player, LibraryCallback()).build()
        // Exported, so that broadcasts sent from outside the app reach the receiver.
        ContextCompat.registerReceiver(
            this, headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG), ContextCompat.RECEIVER_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            bluetoothReceiver,
            IntentFilter().apply {
                // The literal action values of the bluetooth headset audio state and A2DP
                // connection state broadcasts.
                addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")
                addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
            },
            ContextCompat.RECEIVER_EXPORTED
        )
        // The manager applies the stored equalizer, effect and ReplayGain settings to this player.
        scope.launch { equalizerManager.attach(exoPlayer.audioSessionId) }
        // Speed and pitch (pitch follows speed while it is fixed to it) and the player's volume.
        scope.launch {
            equalizerManager.tempo.collect {
                // A speed of 1.25 with isFixedPitch gives PlaybackParameters(1.25, 1.25);
                // otherwise the stored pitch is used as it is.
                exoPlayer.playbackParameters = PlaybackParameters(it.speed, if (it.isFixedPitch) it.speed else it.pitch)
            }
        }
        scope.launch { equalizerManager.volume.collect { exoPlayer.volume = it.volume } }
        // Launched after the listeners are in place; until it finishes, restored stays false and
        // no state is saved.
        scope.launch { restoreState() }
    }

    private fun currentItemChanged(exoPlayer: ExoPlayer) {
        val timeline = exoPlayer.currentTimeline
        // An empty timeline has no period, so the processor gets a null uid.
        val periodUid = if (timeline.isEmpty) null else timeline.getUidOfPeriod(exoPlayer.currentPeriodIndex)
        replayGainProcessor.onMediaItemChanged(PlaybackEvent(timeline, periodUid))
    }

    private suspend fun restoreState() {
        // A saved state whose queue is empty counts as none, so nothing is set.
        val saved = stateStore.data.first().takeIf { it.queue.isNotEmpty() }?.let { savedItems(it) }
        // A controller that already set a queue wins over the saved one.
        if (player.mediaItemCount == 0 && saved != null) {
            player.setMediaItems(saved.mediaItems, saved.startIndex, saved.startPositionMs)
        }
        // Set even when nothing was restored, so saving starts in either case.
        restored = true
    }

    /**
     * The saved queue as the player's items, from the saved one at its position: each is the
     * library's song (its title, artist and cover), or plays from its saved uri where the library
     * no longer holds it.
     */
    private suspend fun savedItems(state: PlaybackState) = MediaSession.MediaItemsWithStartPosition(
        withContext(Dispatchers.IO) {
            // Each saved id is resolved on its own, so a song that is missing falls back only for
            // itself; the saved id is put back on the resolved item, so the next save writes it
            // unchanged. The saved index is clamped into the queue, so index 9 with 4 saved items
            // starts at 3.
            state.queue.map { saved ->
                library.resolveMediaItems(listOf(MediaItem.Builder().setMediaId(saved.mediaId).build())).singleOrNull()
                    ?.buildUpon()?.setMediaId(saved.mediaId)?.build()
                    ?: MediaItem.Builder().setMediaId(saved.mediaId).setUri(saved.uri).build()
            }
        },
        state.index.coerceIn(0, state.queue.lastIndex),
        state.positionMs
    )

    private suspend fun saveState() {
        if (!restored) return
        val queue = (0 until player.mediaItemCount).map {
            val item = player.getMediaItemAt(it)
            // An item without a local configuration is saved with an empty uri string.
            SavedQueueItem(item.mediaId, item.localConfiguration?.uri?.toString() ?: "")
        }
        // The position is read at the moment of saving, so a save on pause stores where playback
        // stopped.
        val state = PlaybackState(queue, player.currentMediaItemIndex, player.currentPosition)
        // DataStore runs the update in the caller's context; off the main thread, so onDestroy
        // can wait for it.
        withContext(Dispatchers.IO) { stateStore.updateData { state } }
    }

    /** Browsing clients see the library through [LibraryProvider]; media ids they add are resolved by it. */
    private inner class LibraryCallback : MediaLibrarySession.Callback {
        /**
         * One fixed root, browsable but not playable, whatever params the browser sends; browsers
         * ask for its children with its id, ROOT, as the parentId.
         */
        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            params: LibraryParams?
        ): ListenableFuture<LibraryResult<MediaItem>> = Futures.immediateFuture(
            LibraryResult.ofItem(
                MediaItem.Builder().setMediaId("ROOT").setMediaMetadata(
                    MediaMetadata.Builder().setIsBrowsable(true).setIsPlayable(false).build()
                ).build(),
                params
            )
        )

        /**
         * Runs in a coroutine on the service scope; the future completes with the provider's list,
         * and an exception thrown by the provider fails it.
         */
        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = scope.future {
            LibraryResult.ofItemList(library.getChildren(this@PlaybackService, parentId), params)
        }

        override fun onGetItem(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            mediaId: String
        ): ListenableFuture<LibraryResult<MediaItem>> = scope.future {
            // Answered with null params; the item is looked up in the provider by its id.
            LibraryResult.ofItem(library.getItem(mediaId), null)
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> = scope.future {
            // The items arrive as the controller sent them, and the provider's result is what the
            // session adds.
            library.resolveMediaItems(mediaItems).toMutableList()
        }

        /** A search or a list's media id becomes its songs; other items are resolved one by one. */
        override fun onSetMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
            startIndex: Int,
            startPositionMs: Long
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = scope.future {
            // A null result means the items are not of that kind, and they fall through to
            // one-by-one resolution with the caller's start index and position unchanged.
            library.tryToResolveComplexMediaItems(mediaItems, startIndex, startPositionMs)
                ?: run {
                    // A search that finds nothing fails the request, so the queue stays as it was.
                    check(mediaItems.none { it.requestMetadata.searchQuery != null }) { "Nothing found" }
                    MediaSession.MediaItemsWithStartPosition(library.resolveMediaItems(mediaItems), startIndex, startPositionMs)
                }
        }

        /** Play pressed with an empty queue (a media button, a resumption controller) brings back the saved queue. */
        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = scope.future {
            val state = stateStore.data.first()
            // An empty saved queue fails the request rather than resuming nothing.
            check(state.queue.isNotEmpty()) { "No MediaItems saved" }
            savedItems(state)
        }
    }

    /**
     * Every controller gets the same session; it is null only before onCreate has built it.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = mediaSession

    override fun onDestroy() {
        // The position moves on while playing, so it is saved here last.
        runBlocking { saveState() }
        // Cancelled after the final save, which ran outside this scope; this stops the tempo and
        // volume collectors and pending futures before the player below is released.
        scope.cancel()
        // Released before the player whose audio session the effects were opened on.
        equalizerManager.release()
        unregisterReceiver(headsetReceiver)
        unregisterReceiver(bluetoothReceiver)
        // The session is released before the player it wraps.
        mediaSession?.release()
        player.release()
        super.onDestroy()
    }
}
