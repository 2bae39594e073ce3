package com.velmelio.booming.ui.screen.info

import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmelio.booming.R
import com.velmelio.booming.data.local.EditTarget
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.SongTagsHolder

/**
 * The nav_song_details destination, opened with the song under "extraSong": the song's fields as
 * the library holds them now, and its title and artist edited through the tag editor of the song.
 */
class SongDetailFragment : Fragment() {
    private val songTagsHolder: SongTagsHolder by inject()
    private val argumentSong: Song by lazy {
        BundleCompat.getParcelable(requireArguments(), "extraSong", Song::class.java)!!
    }
    private val tagEditor: TagEditorViewModel by viewModel {
        parametersOf(EditTarget(argumentSong.title, longArrayOf(argumentSong.id)))
    }
    val songDetail by lazy { MutableStateFlow(argumentSong) }
    private val editorReady = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        reload()
        // A save writes to the songs the tag editor has read, so it waits for them.
        tagEditor.getSongs().observe(viewLifecycleOwner) { editorReady.value = it.isNotEmpty() }
        return ComposeView(requireContext()).apply {
            setContent { MaterialTheme { Surface { SongDetailScreen() } } }
        }
    }

    private fun reload() {
        viewLifecycleOwner.lifecycleScope.launch {
            songDetail.value = withContext(Dispatchers.IO) { songTagsHolder.currentSong(songDetail.value) }
        }
    }

    private fun saveTags(title: String, artist: String) {
        val tags = mapOf(MediaStore.Audio.AudioColumns.TITLE to title, MediaStore.Audio.AudioColumns.ARTIST to artist)
        tagEditor.saveTags(tags).observe(viewLifecycleOwner) { saved -> if (saved) reload() }
    }

    @Composable
    private fun SongDetailScreen() {
        val song by songDetail.collectAsState()
        val context = requireContext()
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
            item(key = song) { TagEditor(song) }
            items(rows) { (label, value) -> InfoRow(stringResource(label), value) }
        }
    }

    /** The title and artist fields start from the song shown, and start again after a save. */
    @Composable
    private fun TagEditor(song: Song) {
        var title by remember { mutableStateOf(song.title) }
        var artist by remember { mutableStateOf(song.artistName) }
        Column(Modifier.padding(bottom = 16.dp)) {
            OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.title)) })
            OutlinedTextField(artist, { artist = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.artist)) })
            Button(onClick = { saveTags(title, artist) }, Modifier.padding(top = 8.dp), enabled = editorReady.value) {
                Text(stringResource(R.string.save_action))
            }
        }
    }

    @Composable
    private fun InfoRow(title: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
            Text(value, Modifier.weight(2f), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
