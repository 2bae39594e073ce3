/*
 * Creates a MediaControllerOwner over this activity's PlayerViewModel and draws a Compose player
 * bound to its current song and playing state. When the activity starts with a data uri, it
 * resolves a PreviewState off the main thread and passes it to onPreviewState. That handler may
 * open a queue, replace the intent and finish the activity. The controller owner is released in
 * onDestroy.
 */
package com.velmelio.booming.ui.screen

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.velmelio.booming.R
import com.velmelio.booming.core.model.shuffle.OpenShuffleMode
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.MediaControllerOwner
import unnamed.PreviewActivityAction
import unnamed.PreviewState

/**
 * Plays an audio file another app opens (ACTION_VIEW audio/x) in a small player: the song's title,
 * play/pause, "Open in app" and close.
 */
class AudioPreviewActivity : ComponentActivity() {
    // Read as playerViewModel.value, as the state handler does.
    val playerViewModel: Lazy<PlayerViewModel> = viewModel()

    /**
     * Assigned first thing in onCreate. The isInitialized check in onDestroy guards release.
     */
    lateinit var mediaControllerOwner: MediaControllerOwner

    private val repository: MediaRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before setContent and before resolving the uri, so the owner exists before any
        // queue is opened.
        mediaControllerOwner = MediaControllerOwner(playerViewModel.value)
        // Two PreviewActivityAction objects bound to this activity, differing only in the int they
        // are given. They serve as the close and open-in-app callbacks.
        val close = PreviewActivityAction(this, 0)
        val openInApp = PreviewActivityAction(this, 1)
        // Passing the invoke references turns the actions into plain lambdas for the composable.
        setContent { MaterialTheme { previewContent(close::invoke, openInApp::invoke, playerViewModel.value) } }
        // Once handled, the intent carries no uri, so the queue is opened once.
        val uri = intent.data ?: return
        // The resolve runs on IO, and onPreviewState runs back on the main thread. lifecycleScope
        // drops the result if the activity is destroyed first.
        lifecycleScope.launch {
            onPreviewState(withContext(Dispatchers.IO) { PreviewState.resolve(this@AudioPreviewActivity, uri, repository) })
        }
    }

    /** The state handler (TaggedInvokeFunction's tag 14, written here as that file doesn't compile). */
    fun onPreviewState(state: PreviewState) {
        val ready = state.ready
        val songs = state.songs
        // An empty song list opens no queue, but the intent is still replaced once ready.
        if (ready) {
            if (!songs.isEmpty()) {
                // The queue starts at startPosition with shuffle Off.
                playerViewModel.value.openQueue(songs, state.startPosition, true, OpenShuffleMode.Off)
            }
            // After this, intent no longer carries the data the activity was started with.
            intent = Intent()
        }
        // Checked independently of ready. An unplayable state shows a toast and closes the activity.
        if (state.unplayable) {
            Toast.makeText(this, R.string.unplayable_file, Toast.LENGTH_SHORT).show()
            // A state that is both ready and unplayable first opens the queue and replaces the
            // intent, and only then finishes.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mediaControllerOwner.isInitialized) mediaControllerOwner.release()
    }

    @Composable
    fun previewContent(close: () -> Unit, openInApp: () -> Unit, playerViewModel: PlayerViewModel) {
        // collectAsState recomposes on each emission. A null song shows an empty title.
        val song by playerViewModel.currentSong.collectAsState()
        val playing by playerViewModel.isPlaying.collectAsState()
        Surface {
            Column(Modifier.padding(16.dp)) {
                Text(song?.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The word names the button; its shape tells playing from paused.
                    TextButton(onClick = playerViewModel::togglePlayPause) {
                        Icon(painterResource(if (playing) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp), null)
                        Text(stringResource(R.string.action_play_pause))
                    }
                    // The buttons run the same callbacks that onCreate built.
                    TextButton(onClick = openInApp) { Text(stringResource(R.string.action_open_in_app)) }
                    TextButton(onClick = close) { Text(stringResource(R.string.action_close)) }
                }
            }
        }
    }

    companion object {
        // The Compose stability markers the preview's callbacks read.
        const val stableMarker = 0
        const val stable = 0
    }
}
