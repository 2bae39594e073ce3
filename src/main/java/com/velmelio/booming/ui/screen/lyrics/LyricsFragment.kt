/*
 * Polls the player controller for its position and media id, and resolves the id to a song off the
 * main thread. Whenever the song or the source changes, it asks the view model to load that song's
 * lyrics from the source. The answer is drawn only when it matches both the current song and the
 * source, so a late load for an earlier choice never shows. Synced lines scroll to the active line
 * and mark it, and taps go through the seek handler. Download and Edit act on the song state,
 * which starts empty and keeps both buttons disabled until a song is known.
 */
package com.velmelio.booming.ui.screen.lyrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.core.model.lyrics.LyricsViewSettings
import com.velmelio.booming.data.local.lyrics.TimedLine
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.lyrics.LyricsSource
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LyricsEditorFragmentArgs
import unnamed.LyricsSettingsAction
import unnamed.LyricsSeekHandler

/**
 * The lyrics of the song playing from the chosen source (its file's tags, the stored ones or a
 * lyrics file beside it): synced lines with the one being sung marked, each seeking there when
 * tapped, or else the plain text; Download fetches them from lrclib and Edit lyrics opens the
 * lyrics editor for the song.
 */
class LyricsFragment : Fragment() {
    val lyricsViewModel: LyricsViewModel by viewModel()
    private val mediaRepository: MediaRepository by inject()
    /**
     * Song.emptySong marks that no playing song has been resolved yet; the buttons and the load
     * check against it.
     */
    private val song = mutableStateOf(Song.emptySong)
    private val lyrics = mutableStateOf<LyricsViewModel.SongLyrics?>(null)
    // Kept by the fragment, so the choice outlasts a visit to the lyrics editor.
    private val source = mutableStateOf(LyricsSource.Embedded)
    /**
     * Built over the source state; its answer chooses the no-lyrics-file message over the general
     * one.
     */
    private val fileChosen = LyricsSettingsAction(source, 7.toByte())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { LyricsScreen() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every answer is kept; which one shows is decided at draw time against the song and
        // source.
        lyricsViewModel.getLyrics().observe(viewLifecycleOwner) { lyrics.value = it }
    }

    private fun download() {
        // A new LiveData per tap, observed with the view lifecycle, so each download gives one
        // answer.
        lyricsViewModel.downloadLyrics(song.value).observe(viewLifecycleOwner) { found ->
            if (!found) {
                Toast.makeText(requireContext(), R.string.cannot_download_lyrics, Toast.LENGTH_SHORT).show()
            } else {
                // What was downloaded is stored, so it shows under that source.
                source.value = LyricsSource.Downloaded
            }
        }
    }

    private fun edit() {
        // The lyrics editor reads the song under this argument name.
        val args = hashMapOf<String, Any>("extraSong" to song.value)
        // The song passed is the one resolved at the moment of the tap.
        findNavController().navigate(R.id.nav_lyrics_editor, LyricsEditorFragmentArgs(args).toBundle())
    }

    @Composable
    private fun LyricsScreen() {
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        // The latest polled values; writing them recomposes the screen.
        var position by remember { mutableLongStateOf(0L) }
        var songId by remember { mutableStateOf<Long?>(null) }
        // The settings are read as a line is tapped, so a change made elsewhere counts at once.
        val settings = remember { object : State<LyricsViewSettings> { override val value get() = lyricsViewModel.viewSettings } }
        // Keyed on the player view model, so the handler is built again only when that changes; it
        // reads the settings through the State above.
        val seek = remember(playerViewModel) { LyricsSeekHandler(playerViewModel, settings, 0.toByte()) }
        // The controller reports no position while it plays, so it is read a few times a second.
        LaunchedEffect(playerViewModel) {
            // Runs until the effect leaves composition, which cancels it at the delay; with no
            // controller the values keep their last ones.
            while (true) {
                playerViewModel.controller?.let {
                    position = it.currentPosition
                    // The part of the media id after the last colon is taken as the song id:
                    // "song:42" gives 42, and a part that is not a number gives null, which leaves
                    // the song unchanged.
                    songId = it.currentMediaItem?.mediaId?.substringAfterLast(':')?.toLongOrNull()
                }
                delay(POSITION_INTERVAL_MS)
            }
        }
        // Runs again only when the id changes, so polling the same song fetches it once.
        LaunchedEffect(songId) {
            val id = songId ?: return@LaunchedEffect
            song.value = withContext(Dispatchers.IO) { mediaRepository.song(id) }
        }
        // Keyed on both, so a new song or a new chip starts a fresh load, and the view model
        // cancels the load before it.
        LaunchedEffect(song.value, source.value) {
            if (song.value != Song.emptySong) lyricsViewModel.loadLyrics(song.value, source.value)
        }
        // For example, after switching from Embedded to File, the Embedded answer still held is
        // not shown until the File answer arrives.
        val shown = lyrics.value?.takeIf { it.song.id == song.value.id && it.source == source.value }
        Column(Modifier.padding(16.dp)) {
            Text(song.value.title, style = MaterialTheme.typography.titleLarge)
            Row {
                LyricsSource.values().forEach { option ->
                    val label = when (option) {
                        LyricsSource.Embedded -> R.string.lyrics_source_embedded
                        LyricsSource.Downloaded -> R.string.lyrics_source_downloaded
                        LyricsSource.File -> R.string.lyrics_source_file
                    }
                    // Tapping a chip only sets the source; the effect above does the loading.
                    FilterChip(option === source.value, { source.value = option }, { Text(stringResource(label)) })
                }
            }
            // Disabled until a song is resolved, since the download sends its id, title, artist,
            // album and duration.
            Button(onClick = ::download, enabled = song.value != Song.emptySong) {
                Text(stringResource(R.string.download_lyrics))
            }
            when {
                // Nothing is drawn while no answer matches the song and the source.
                shown == null -> Unit
                // The lines take the room left above Edit lyrics.
                shown.lines.isNotEmpty() -> Box(Modifier.weight(1f, fill = false)) {
                    // A tap seeks to the line's start time through the handler.
                    SyncedLines(shown.lines, shown.translations, position) { seek.invoke(it) }
                }
                // Plain text shows when the lyrics have no timed lines, including text that failed
                // to parse as TTML.
                shown.plainText != null -> Text(shown.plainText, Modifier.padding(top = 16.dp))
                else -> Text(
                    stringResource(if (fileChosen.invoke() == true) R.string.no_lyrics_file else R.string.no_lyrics),
                    Modifier.padding(top = 16.dp)
                )
            }
            TextButton(onClick = ::edit, enabled = song.value != Song.emptySong) {
                Text(stringResource(R.string.action_lyrics_editor))
            }
        }
    }

    @Composable
    private fun SyncedLines(lines: List<TimedLine>, translations: Map<String, String>, position: Long, onSeek: (Long) -> Unit) {
        // The active line is the last one whose start has passed, and -1 before the first. For
        // example, starts 0, 5000 and 9000 at position 6000 give 1.
        val active = lines.indexOfLast { it.startMs <= position }
        val listState = rememberLazyListState()
        // Scrolls only when the active index changes, not on every poll; at -1 the list stays
        // where it is.
        LaunchedEffect(active) {
            if (active >= 0) listState.scrollToItem(active)
        }
        LazyColumn(state = listState) {
            itemsIndexed(lines) { index, line ->
                Column(
                    Modifier.fillMaxWidth()
                        .selectable(selected = index == active, onClick = { onSeek(line.startMs) })
                        .padding(vertical = 8.dp)
                ) {
                    Text(
                        line.content.content,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = if (index == active) FontWeight.Bold else FontWeight.Normal
                    )
                    // Background vocals under the main text.
                    if (line.content.hasBackground) {
                        // The !! relies on hasBackground being true only when backgroundContent is
                        // set.
                        Text(line.content.backgroundContent!!, style = MaterialTheme.typography.bodyMedium)
                    }
                    // The translation of the line, where the lyrics have one for its key.
                    translations[line.key]?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }

    private companion object {
        /**
         * The marked line lags the audio by at most about this interval plus the time to
         * recompose.
         */
        const val POSITION_INTERVAL_MS = 100L
    }
}
