package com.velmelio.booming.ui.screen.tageditor

import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity

/** The tag editor of a song: its title and artist, and its cover. */
class SongTagEditorActivity : AbsTagEditorActivity() {
    private val song = mutableStateOf<Song?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getSongs().observe(this) { song.value = it.firstOrNull() }
        setContent {
            MaterialTheme {
                Surface {
                    // The fields start from the song once it is read, as a save writes to it.
                    song.value?.let { SongTags(it) }
                }
            }
        }
    }

    @Composable
    private fun SongTags(song: Song) {
        var title by remember { mutableStateOf(song.title) }
        var artist by remember { mutableStateOf(song.artistName) }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.title)) })
            OutlinedTextField(artist, { artist = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.artist)) })
            Row(Modifier.padding(top = 8.dp)) {
                OutlinedButton(onClick = ::pickImage, Modifier.padding(end = 8.dp)) {
                    Text(stringResource(R.string.pick_cover))
                }
                Button(onClick = {
                    save(mapOf(MediaStore.Audio.AudioColumns.TITLE to title, MediaStore.Audio.AudioColumns.ARTIST to artist))
                }) {
                    Text(stringResource(R.string.save_action))
                }
            }
        }
    }
}
