/*
 * Shows the player's queue as a Compose list inside a fragment, driven by the activity's
 * PlayerViewModel. The queue and lock flows are collected into state; the lock button writes back
 * through setQueueLocked, and each row sends its actions either to a QueueActionHandler or to
 * removeFromQueue. Rows show only the media items' own title and artist tags. A song is looked up
 * in the repository only when one of its action buttons is tapped.
 */
package com.velmelio.booming.ui.screen.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.QueueActionHandler

/**
 * The nav_queue destination: the player's queue with the playing song marked, the lock that keeps
 * the queue from edits, and each song's actions (add to playlist, share, details and delete through QueueActionHandler's
 * cases; remove from the queue).
 */
class QueueFragment : Fragment() {
    /**
     * The same activity-scoped view model the player panel and cover pager use.
     */
    private val playerViewModel: PlayerViewModel by activityViewModel()
    private val repository: MediaRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The content is Compose inside a ComposeView; the fragment keeps no views of its own.
            setContent { MaterialTheme { Surface { QueueScreen() } } }
        }

    @Composable
    private fun QueueScreen() {
        // The list recomposes on every readQueue in the view model, which follows each player
        // event.
        val queue by playerViewModel.queue.collectAsState()
        val locked by playerViewModel.queueLocked.collectAsState()
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.playing_queue), style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f).padding(16.dp)
                )
                // Toggling both updates the flow and saves the preference, so the lock lasts
                // across launches.
                IconToggleButton(locked, onCheckedChange = playerViewModel::setQueueLocked) {
                    Icon(Icons.Default.Lock, stringResource(R.string.action_toggle_queue_lock))
                }
            }
            LazyColumn {
                // The row index is the player's item index, and removeFromQueue passes it on
                // unchanged. With an empty queue currentIndex is -1, so no row is marked.
                itemsIndexed(queue.items) { index, item ->
                    QueueItem(index, item, index == queue.currentIndex, locked)
                }
            }
        }
    }

    @Composable
    private fun QueueItem(index: Int, item: MediaItem, current: Boolean, locked: Boolean) {
        // Each row has the text on the left, taking the free width, and its action buttons on the
        // right.
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // An item without a title tag shows an empty line.
                Text(
                    item.mediaMetadata.title?.toString().orEmpty(), style = MaterialTheme.typography.bodyLarge,
                    fontWeight = if (current) FontWeight.Bold else null
                )
                if (current) {
                    Text(stringResource(R.string.now_playing), color = MaterialTheme.colorScheme.primary)
                }
                Text(item.mediaMetadata.artist?.toString().orEmpty(), style = MaterialTheme.typography.bodyMedium)
            }
            // This action receives a list holding the single song; the other handlers receive the
            // song itself.
            IconButton(onClick = { QueueActionHandler(this@QueueFragment, 0).invoke(listOf(song(item))) }) {
                Icon(Icons.Default.Add, stringResource(R.string.action_add_to_playlist))
            }
            IconButton(onClick = { QueueActionHandler(this@QueueFragment, 2).invoke(song(item)) }) {
                Icon(Icons.Default.Share, stringResource(R.string.action_share))
            }
            IconButton(onClick = { QueueActionHandler(this@QueueFragment, 3).invoke(song(item)) }) {
                Icon(Icons.Default.Info, stringResource(R.string.action_details))
            }
            IconButton(onClick = { QueueActionHandler(this@QueueFragment, 1).invoke(song(item)) }) {
                Icon(Icons.Default.Delete, stringResource(R.string.delete_action))
            }
            // The remove button is hidden while the queue is locked; removeFromQueue also refuses
            // the call while locked.
            if (!locked) {
                // The index is the one captured when the row was composed.
                IconButton(onClick = { playerViewModel.removeFromQueue(index) }) {
                    Icon(Icons.Default.Clear, stringResource(R.string.action_remove_from_playing_queue))
                }
            }
        }
    }

    /** The queue's items carry the song's MediaStore id as their media id, a browsed one after its path. */
    private fun song(item: MediaItem): Song = repository.song(item.mediaId.substringAfterLast(':').toLong())
}
