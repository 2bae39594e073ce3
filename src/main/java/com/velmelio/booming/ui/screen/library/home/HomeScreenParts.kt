/*
 * Compose pieces of the home screen and two helpers its effects call. HomeContent builds every row
 * from the suggestion list alone, deriving albums and artists from it, and cardRow drops any row
 * that would be empty. scrollToTop clears a pending request through its callback once the list is
 * at the top. openArtistOf turns an artist card's album into a navigation to the artist screen.
 */
package com.velmelio.booming.ui.screen.library.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.views.TopAppBarLayout
import unnamed.Album
import unnamed.HomeUiState
import unnamed.NavArgs

/** HomeScreen's top bar: the app's name, search and settings; large and collapsing in that mode. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onSearchClick: () -> Unit,
    onSettingsClick: () -> Unit,
    mode: TopAppBarLayout.AppBarMode
) {
    // Built once and handed to either bar, so both modes show the same title and buttons.
    val title: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }
    val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onSearchClick) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.action_search))
        }
        IconButton(onClick = onSettingsClick) {
            Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.action_settings))
        }
    }
    // Any mode but COLLAPSING gets the small bar; the same scroll behavior goes to both.
    if (mode == TopAppBarLayout.AppBarMode.COLLAPSING) {
        LargeTopAppBar(title = title, actions = actions, scrollBehavior = scrollBehavior)
    } else {
        TopAppBar(title = title, actions = actions, scrollBehavior = scrollBehavior)
    }
}

/**
 * HomeScreen's list: shuffle and play, then the suggested songs, their albums, their albums'
 * artists and the songs one under another. A section without items is left out.
 */
@Composable
fun HomeContent(
    padding: PaddingValues,
    listState: LazyListState,
    onSuggestionClick: (Song) -> Unit,
    onPlayClick: (List<Song>, Int) -> Unit,
    onAlbumClick: (Album) -> Unit,
    onArtistClick: (Album) -> Unit,
    onShuffleClick: () -> Unit,
    onSongClick: (Song) -> Unit,
    uiState: State<HomeUiState>,
    bottomPadding: State<Dp>
) {
    val suggestions = uiState.value.suggestions
    // Groups keep the order in which album ids first appear and hold only suggested songs, not
    // whole albums; e.g. suggestions from albums 7, 3, 7 give album 7 with two songs, then 3. The
    // artists row keeps the first album seen per artist id, so if 7 and 3 share an artist, only 7
    // stands for it.
    val albums = remember(suggestions) { suggestions.groupBy { it.albumId }.map { (id, songs) -> Album(id, songs) } }
    // One entry an artist, standing for the artist through one of the artist's albums.
    val artists = remember(albums) { albums.distinctBy { it.artistId } }
    // Bottom room is the scaffold's padding plus the extra State value, read here so a change to
    // it recomposes the list.
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(
            top = padding.calculateTopPadding(),
            bottom = padding.calculateBottomPadding() + bottomPadding.value
        )
    ) {
        // Shuffle is always enabled and gets no list; Play needs suggestions and starts them at
        // index 0.
        item {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Button(onClick = onShuffleClick, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.action_shuffle))
                }
                FilledTonalButton(
                    onClick = { onPlayClick(suggestions, 0) },
                    enabled = suggestions.isNotEmpty(),
                    modifier = Modifier.weight(1f)
                ) {
                    Text(stringResource(R.string.action_play))
                }
            }
        }
        cardRow(R.string.suggestions, suggestions, { it.title }, { it.artistName }, onSuggestionClick)
        // Without an album artist the first song's artist is shown; first() cannot throw, since
        // groupBy never makes an empty group.
        cardRow(R.string.albums, albums, { it.title }, { it.albumArtistName ?: it.songs.first().artistName }, onAlbumClick)
        // Artist cards reuse that name with no second line, and a tap hands over the album
        // standing for the artist.
        cardRow(R.string.artists, artists, { it.albumArtistName ?: it.songs.first().artistName }, { null }, onArtistClick)
        // Checked by hand because this section does not go through cardRow; it repeats the
        // suggestions as full-width rows.
        if (suggestions.isNotEmpty()) {
            item { SectionTitle(R.string.songs) }
            itemsIndexed(suggestions) { _, song ->
                ListItem(
                    headlineContent = { Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    supportingContent = { Text(song.artistName, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    modifier = Modifier.clickable { onSongClick(song) }
                )
            }
        }
    }
}

/** A titled row of cards, one an item, each with a title and an optional second line. */
private fun <T> LazyListScope.cardRow(
    titleRes: Int,
    values: List<T>,
    title: (T) -> String,
    subtitle: (T) -> String?,
    onClick: (T) -> Unit
) {
    // Returning before any item is added drops the heading too, so an empty section leaves nothing
    // in the list.
    if (values.isEmpty()) return
    item { SectionTitle(titleRes) }
    item {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so cards are tracked by position; the fixed width keeps the row
            // even.
            items(values) { value ->
                Card(modifier = Modifier.width(140.dp).clickable { onClick(value) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(title(value), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                        // A null subtitle drops the second line rather than showing it blank.
                        subtitle(value)?.let {
                            Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(titleRes: Int) {
    Text(
        stringResource(titleRes),
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
    )
}

/** Scrolls the list back to its top when that was asked for, then tells the screen it is done. */
suspend fun scrollToTop(requested: Boolean, listState: LazyListState, onScrolledToTop: () -> Unit) {
    // A false request does nothing, so the effect rerun when the callback clears the flag is a
    // no-op. The callback runs only after the animation ends, and never if the effect is cancelled
    // mid-scroll.
    if (requested) {
        listState.animateScrollToItem(0)
        onScrolledToTop()
    }
}

/** Opens the detail screen of the album's artist, the artist the home screen's card stands for, by id. */
fun openArtistOf(fragment: HomeFragment, album: Album) {
    // The name slot is null; ArtistDetailViewModel looks an artist up by id exactly when its name
    // is null.
    fragment.findNavController().navigate(R.id.nav_artist_detail, NavArgs.artistBundle(null, album.artistId))
}
