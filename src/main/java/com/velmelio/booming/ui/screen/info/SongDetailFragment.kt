/*
 * Shows one song in Compose. The song from the arguments seeds a MutableStateFlow, and the screen
 * collects it. onResume replaces the state with what songTagsHolder returns for the song, read on
 * the IO dispatcher. The two buttons hand off to SongDetailActions, 0 for the tag editor and 1 for
 * the lyrics editor. The rows are rebuilt from the current song on each recomposition.
 */
package com.velmelio.booming.ui.screen.info

import android.os.Bundle
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import unnamed.SongDetailActions
import unnamed.SongDetailState
import unnamed.SongTagsHolder

/**
 * The nav_song_details destination, opened with the song under "extraSong": the song's fields as
 * the library holds them now, and the ways to its tag editor and lyrics editor.
 */
class SongDetailFragment : Fragment() {
    private val songTagsHolder: SongTagsHolder by inject()
    private val argumentSong: Song by lazy {
        // The !! makes a missing or wrongly typed "extraSong" throw on first use instead of
        // showing an empty screen.
        BundleCompat.getParcelable(requireArguments(), "extraSong", Song::class.java)!!
    }
    /**
     * Lazy so it is made once from the argument song; after that only onResume replaces its value.
     */
    val songDetail by lazy { MutableStateFlow(SongDetailState(argumentSong)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { Surface { SongDetailScreen() } } }
        }

    // Read again each time the screen comes back, as the tag editor may have changed the song.
    override fun onResume() {
        super.onResume()
        // Runs in the view's lifecycle scope, so a lookup still running when the view is destroyed
        // is cancelled and never writes the state.
        viewLifecycleOwner.lifecycleScope.launch {
            // The lookup starts from the song now in the state, not the argument, so each return
            // reads the latest known song again.
            val song = withContext(Dispatchers.IO) { songTagsHolder.currentSong(songDetail.value.song()) }
            songDetail.value = SongDetailState(song)
        }
    }

    @Composable
    private fun SongDetailScreen() {
        // collectAsState makes the screen recompose whenever onResume replaces the state.
        val song = songDetail.collectAsState().value.song()
        val context = requireContext()
        // A year or track number of 0 or less shows as blank, and a missing album artist or genre
        // as an empty string. Duration is in milliseconds, so 185000 shows as 03:05.
        val rows = listOf(
            R.string.title to song.title,
            R.string.artist to song.artistName,
            R.string.album to song.albumName,
            R.string.album_artist to song.albumArtistName.orEmpty(),
            R.string.genre to song.genreName.orEmpty(),
            R.string.year to song.year.takeIf { it > 0 }?.toString().orEmpty(),
            R.string.track_number to song.trackNumber.takeIf { it > 0 }?.toString().orEmpty(),
            R.string.duration to DateUtils.formatElapsedTime(song.duration / 1000),
            R.string.file_format to song.fileFormat,
            R.string.size to Formatter.formatFileSize(context, song.size),
            R.string.path to song.filePath
        )
        LazyColumn(Modifier.fillMaxWidth().padding(16.dp)) {
            item { Actions() }
            // Each pair is split into its label resource and value. Labels are resolved during
            // composition, so they follow the current locale.
            items(rows) { (label, value) -> InfoRow(stringResource(label), value) }
        }
    }

    @Composable
    private fun Actions() {
        Row(Modifier.padding(bottom = 16.dp)) {
            // A new SongDetailActions is made per click; its number picks which editor opens.
            OutlinedButton(onClick = { SongDetailActions(this@SongDetailFragment, 0).invoke() }, Modifier.padding(end = 8.dp)) {
                Text(stringResource(R.string.action_tag_editor))
            }
            OutlinedButton(onClick = { SongDetailActions(this@SongDetailFragment, 1).invoke() }) {
                Text(stringResource(R.string.action_lyrics_editor))
            }
        }
    }

    @Composable
    private fun InfoRow(title: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            // Weights 1 and 2 give the label a third of the row and the value two thirds.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
            Text(value, Modifier.weight(2f), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
