/*
 * Shows the playing song and its controls, reading every value from PlayerViewModel's state flows
 * and sending every tap back to it as a command. The flows recompose the panel when the song, play
 * state, shuffle or repeat changes. The playback position is the exception: a polling loop copies
 * it from the view model's controller into local state. The seek bar writes to that same state
 * while it is dragged. A seek is sent only when the drag ends.
 */
package com.velmelio.booming.ui.screen.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentContainerView
import androidx.media3.common.C
import androidx.media3.common.Player
import com.velmelio.booming.R
import kotlinx.coroutines.delay
import unnamed.TextFormatter

/**
 * The expanded player: the cover pager (CoverPagerFragment, which the activity adds to the
 * container here), the current song's title and artist, a seek bar over its length, and the
 * previous, play/pause, next, shuffle and repeat controls; and the ways to the player's screens
 * (lyrics, queue, sleep timer, equalizer), each collapsing the panel first.
 */
@Composable
fun NowPlayingPanel(viewModel: PlayerViewModel, onCollapse: () -> Unit, onOpen: (Int) -> Unit) {
    val song by viewModel.currentSong.collectAsState()
    val playing by viewModel.isPlaying.collectAsState()
    val shuffle by viewModel.shuffleModeEnabled.collectAsState()
    val repeat by viewModel.repeatMode.collectAsState()
    // Local to this composition. duration is in milliseconds. position is a Float because the
    // Slider works in floats. seeking is true while a finger is on the bar.
    var duration by remember { mutableStateOf(0L) }
    var position by remember { mutableFloatStateOf(0f) }
    var seeking by remember { mutableStateOf(false) }
    // The controller tells the position only when asked; the bar asks twice a second.
    LaunchedEffect(viewModel) {
        while (true) {
            // controller stays null until the view model's connect callback sets it; until then
            // the loop does nothing and tries again after the delay.
            viewModel.controller?.let {
                // A length the player does not know yet becomes 0, which the Slider below turns
                // into a 0..1 range.
                duration = it.duration.takeIf { length -> length != C.TIME_UNSET } ?: 0L
                // While the bar is dragged the loop leaves position alone, so the poll does not
                // pull the thumb back under the finger.
                if (!seeking) position = it.currentPosition.toFloat()
            }
            delay(500)
        }
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextButton(onClick = onCollapse) { Text(stringResource(R.string.action_collapse)) }
            // The factory runs once and gives the container a fixed id, which is the id a fragment
            // transaction needs to find this container; nothing here updates the view afterwards.
            AndroidView(
                factory = { FragmentContainerView(it).apply { id = R.id.cover_pager_container } },
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            Text(song?.title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
            Text(TextFormatter.format(song?.artistName), style = MaterialTheme.typography.titleMedium)
            // The value is clamped into the range so that a position a poll read past the end
            // cannot leave it: a position of 185000 on a 180000 ms song shows as 180000. With
            // duration 0 the range is 0..1, because coerceAtLeast(1) keeps it from being empty,
            // and the value is 0.
            Slider(
                value = position.coerceIn(0f, duration.toFloat()),
                onValueChange = {
                    seeking = true
                    position = it
                },
                onValueChangeFinished = {
                    seeking = false
                    viewModel.seekTo(position.toLong())
                },
                valueRange = 0f..duration.coerceAtLeast(1L).toFloat(),
                modifier = Modifier.fillMaxWidth()
            )
            // Previous, play/pause and next go straight to the view model's commands, which reach
            // the controller.
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = viewModel::playPrevious) { Text(stringResource(R.string.action_previous)) }
                // The word names the button; its shape tells playing from paused.
                TextButton(onClick = viewModel::togglePlayPause) {
                    Icon(painterResource(if (playing) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp), null)
                    Text(stringResource(R.string.action_play_pause))
                }
                TextButton(onClick = viewModel::playNext) { Text(stringResource(R.string.action_next)) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = shuffle, onClick = viewModel::toggleShuffle,
                    label = { Text(stringResource(R.string.action_shuffle)) }
                )
                // The chip shows as selected in both repeat modes (all and one), and its label
                // names the mode; each tap moves the mode one step through cycleRepeatMode's
                // order.
                FilterChip(
                    selected = repeat != Player.REPEAT_MODE_OFF, onClick = viewModel::cycleRepeatMode,
                    label = {
                        Text(
                            stringResource(
                                when (repeat) {
                                    Player.REPEAT_MODE_ALL -> R.string.action_repeat_all
                                    Player.REPEAT_MODE_ONE -> R.string.action_repeat_one
                                    else -> R.string.action_repeat_off
                                }
                            )
                        )
                    }
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each pair is a navigation destination id and the string resource of its button
                // label.
                for ((destination, label) in listOf(
                    R.id.nav_lyrics to R.string.lyrics,
                    R.id.nav_queue to R.string.playing_queue,
                    R.id.nav_sleep_timer to R.string.sleep_timer,
                    R.id.nav_equalizer to R.string.equalizer
                )) {
                    // onOpen receives only the destination id; what the caller does with it is up
                    // to the caller.
                    TextButton(onClick = { onOpen(destination) }) { Text(stringResource(label)) }
                }
            }
        }
    }
}
