/*
 * Builds one scrolling list for a detail screen, plus the sort menu any LazyColumn can add.
 * Without sortOrder, DetailScreen shows the songs as given. Otherwise it keeps the chosen order in
 * remembered state and sorts through it. Play, shuffle and row taps all receive that sorted list,
 * so their indexes match the screen. sortMenu writes the same state, which recomposes DetailScreen
 * with the new order.
 */
package com.velmelio.booming.ui.screen.library

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.velmelio.booming.R
import com.velmelio.booming.core.model.sort.KeySortItem
import com.velmelio.booming.data.model.Song
import unnamed.ItemDescriptions
import unnamed.SongSort
import unnamed.SortOrder

/**
 * A detail screen's list: its title, its song count and length, play and shuffle, then its songs in the order given, or
 * in [sortOrder]'s with its menu where given; a song
 * plays the list from that song, and [onRemoveClick], where given, offers to remove it; [onEditTagsClick], where given, opens the tag editor, and [onPlayInfoClick] the play info. [about] (an album's or artist's text from Last.fm) shows under
 * [aboutTitle] after the songs once it has come. [image], where given, is the model of the picture Coil
 * shows above the title (an artist's), the artist icon until it loads or where it fails.
 */
@Composable
fun DetailScreen(
    title: String,
    songs: List<Song>,
    onPlayClick: (List<Song>, Int) -> Unit,
    onShuffleClick: (List<Song>) -> Unit,
    aboutTitle: String = "",
    about: String? = null,
    onRemoveClick: ((Song) -> Unit)? = null,
    onEditTagsClick: (() -> Unit)? = null,
    onPlayInfoClick: (() -> Unit)? = null,
    sortOrder: SortOrder? = null,
    image: Any? = null
) {
    // remember keeps its first value for as long as this composition lives, so a different
    // sortOrder passed later is not picked up. SongSort.SONG only fills the slot when sorting is
    // off, and then the state is never read.
    val order = remember { mutableStateOf(sortOrder ?: SongSort.SONG) }
    @Suppress("UNCHECKED_CAST")
    val songs = if (sortOrder == null) songs else order.value.sort(songs) as List<Song>
    MaterialTheme {
        LazyColumn {
            // The image item appears only when a model is given, and the same artist icon stands
            // in while loading and on error.
            if (image != null) item {
                val icon = painterResource(R.drawable.ic_artist_24dp)
                AsyncImage(image, title, Modifier.fillMaxWidth().height(200.dp), placeholder = icon, error = icon, fallback = icon)
            }
            item {
                Text(
                    title,
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp)
                )
            }
            // The length sums milliseconds and divides once: songs of 200000 and 130000 ms total
            // 330 seconds, shown as 05:30.
            item {
                // The song count and the songs' whole length, as the first commit's detail
                // observers write them.
                Text(
                    ItemDescriptions.describeSongs(LocalContext.current, songs) + " • " +
                        DateUtils.formatElapsedTime(songs.sumOf { it.duration } / 1000),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            item {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Play starts at index 0 of the shown order. Play and shuffle are both
                    // disabled on an empty list, so neither callback receives one.
                    FilledTonalButton(
                        onClick = { onPlayClick(songs, 0) },
                        enabled = songs.isNotEmpty(),
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.action_play))
                    }
                    Button(
                        onClick = { onShuffleClick(songs) },
                        enabled = songs.isNotEmpty(),
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.action_shuffle))
                    }
                    // Optional buttons appear only when their callback is given. All buttons share
                    // weight 1, so the two to four of them split the row evenly.
                    if (onEditTagsClick != null) {
                        // Tag editing is disabled when there are no songs, while play info stays
                        // enabled.
                        OutlinedButton(onClick = onEditTagsClick, enabled = songs.isNotEmpty(), modifier = Modifier.weight(1f)) {
                            Text(stringResource(R.string.action_tag_editor))
                        }
                    }
                    if (onPlayInfoClick != null) {
                        OutlinedButton(onClick = onPlayInfoClick, modifier = Modifier.weight(1f)) {
                            Text(stringResource(R.string.action_play_info))
                        }
                    }
                }
            }
            // The menu sits between the buttons and the songs and writes the same state object the
            // sort above reads.
            if (sortOrder != null) sortMenu(order)
            // A tap passes the row's index in the sorted list, so playback starts from the tapped
            // song. The remove button appears only when onRemoveClick is given.
            itemsIndexed(songs) { index, song ->
                ListItem(
                    headlineContent = { Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    supportingContent = { Text(song.artistName, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    trailingContent = onRemoveClick?.let { remove ->
                        { TextButton(onClick = { remove(song) }) { Text(stringResource(R.string.remove_action)) } }
                    },
                    modifier = Modifier.clickable { onPlayClick(songs, index) }
                )
            }
            // Nothing shows until about is non-null, so the heading appears together with its
            // text; an empty string still shows the heading.
            if (about != null) {
                item {
                    Text(aboutTitle, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
                    Text(about, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}

/**
 * The preset's menu: its current key and direction, and when opened each key it offers and the
 * descending toggle. A choice keeps the preset's id, items and kind. The library's lists and the
 * detail screens show it.
 */
fun LazyListScope.sortMenu(order: MutableState<SortOrder>) {
    // The open flag is remembered inside the item, so it resets whenever the item leaves
    // composition, for example when scrolled well out of view.
    item {
        var open by remember { mutableStateOf(false) }
        Column {
            TextButton(onClick = { open = !open }) {
                // The label joins the sort-order string and the key's name, then adds the
                // descending string in parentheses when the order is descending.
                val current = order.value
                Text(stringResource(R.string.sort_order) + ": " + current.sortKey.name +
                    if (current.isDescending) " (" + stringResource(R.string.descending) + ")" else "")
            }
            if (open) {
                // Items that are KeySortItem set their key and keep the direction; any other item
                // flips the direction and keeps the key. Example: with key A ascending, tapping
                // key B gives B ascending, and tapping the other item gives A descending.
                for (sortItem in order.value.availableItems) {
                    val current = order.value
                    val key = (sortItem as? KeySortItem)?.key
                    // A new SortOrder is assigned rather than the old one changed, so the state
                    // registers a new value and both the menu and the sorted list recompose. The
                    // menu then closes.
                    TextButton(onClick = {
                        order.value = SortOrder(
                            current.id,
                            Pair(key ?: current.sortKey, if (key == null) !current.isDescending else current.isDescending),
                            current.availableItems, current.kind
                        )
                        open = false
                    }) { Text(key?.name ?: stringResource(R.string.descending)) }
                }
            }
        }
    }
}
