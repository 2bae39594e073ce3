/*
 * Builds the library screen in Compose. onCreateView starts observing the shared playlists, reads
 * songs, albums, artists, genres and years from MediaRepository one after another off the main
 * thread, and fixes the list of visible categories before composing. Each list lives in a
 * mutableStateOf field, so filling it redraws the tab that reads it. Library draws the tab row and
 * hands the selected category to a LazyColumn whose rows all come from entries. A tap either opens
 * a detail destination through navigate or, for songs, starts the player queue.
 */
package com.velmelio.booming.ui.screen.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.core.model.CategoryInfo
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.ReleaseYear
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.Album
import unnamed.AppPreferences
import unnamed.ArtistItem
import unnamed.GroupingRepository
import unnamed.NavArgs
import unnamed.SongSort
import unnamed.SortOrder
import unnamed.SortOrderDefaults

/**
 * The library: one tab for each category the user shows (AppPreferences.categories(), in the user's
 * order). Songs, artists and genres can be reordered by the keys their presets offer; an entry opens its
 * detail screen, a song plays the list from there.
 */
class LibraryFragment : Fragment() {
    /**
     * Used for every list except playlists; playlists come from the activity-scoped
     * libraryViewModel and so are shared with other screens.
     */
    private val repository: MediaRepository by inject()
    val libraryViewModel: LibraryViewModel by activityViewModel()

    /**
     * Each list starts empty, so its tab has no rows until its read in onCreateView finishes.
     * Being Compose state, a new value redraws whatever reads it.
     */
    private val songs = mutableStateOf(emptyList<Song>())
    private val albums = mutableStateOf(emptyList<Album>())
    private val artists = mutableStateOf(emptyList<ArtistItem>())
    private val genres = mutableStateOf(emptyList<Genre>())
    private val years = mutableStateOf(emptyList<ReleaseYear>())
    private val playlists = mutableStateOf(emptyList<PlaylistWithSongs>())
    /**
     * The sort each sortable tab shows. sortMenu is handed the state itself so it can change the
     * value, and the next composition sorts by it.
     */
    private val songOrder = mutableStateOf<SortOrder>(SongSort.SONG)
    private val genreOrder = mutableStateOf(SortOrderDefaults.genreOrder)
    private val artistOrder = mutableStateOf(SortOrderDefaults.artistOrder)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // added again when a new view is made.
        libraryViewModel.getPlaylists().observe(viewLifecycleOwner) { playlists.value = it }
        // The reads run in sequence, each on Dispatchers.IO, with each assignment back on the main
        // thread. The songs tab can fill before the albums read has begun, and leaving the view
        // cancels whatever reads remain.
        viewLifecycleOwner.lifecycleScope.launch {
            songs.value = withContext(Dispatchers.IO) { repository.songs() }
            albums.value = withContext(Dispatchers.IO) { repository.albums() }
            artists.value = withContext(Dispatchers.IO) { repository.artists() }
            genres.value = withContext(Dispatchers.IO) { repository.genres() }
            years.value = withContext(Dispatchers.IO) { repository.years() }
        }
        // Read once per view: hidden categories get no tab, and a change to the preferences shows
        // only when the view is made again.
        val categories = AppPreferences.categories().filter { it.visible }.map { it.category }
        return ComposeView(requireContext()).apply {
            setContent { MaterialTheme { Library(categories) } }
        }
    }

    @Composable
    private fun Library(categories: List<CategoryInfo.Category>) {
        // An index into categories, kept across recompositions but not across a new view; it
        // starts at the first visible tab.
        var selected by remember { mutableStateOf(0) }
        Column {
            PrimaryScrollableTabRow(selectedTabIndex = selected) {
                categories.forEachIndexed { index, category ->
                    Tab(selected = index == selected, onClick = { selected = index }, text = { Text(stringResource(category.titleRes)) })
                }
            }
            LazyColumn {
                // getOrNull gives null when no category is visible, and the list is then left
                // empty.
                when (categories.getOrNull(selected)) {
                    CategoryInfo.Category.Songs -> songList()
                    // Album rows fall back to the first song's artist when no album artist is set;
                    // with neither, the row has no second line.
                    CategoryInfo.Category.Albums -> entries(albums.value, { it.title }, { it.albumArtistName ?: it.songs.firstOrNull()?.artistName }) {
                        navigate(R.id.nav_album_detail, NavArgs.albumBundle(it.id))
                    }
                    CategoryInfo.Category.Artists -> {
                        sortMenu(artistOrder)
                        // Written on each composition of this tab, so a fragment made later starts
                        // its artistOrder from the last order chosen here.
                        SortOrderDefaults.artistOrder = artistOrder.value
                        // Sorted by GroupingRepository.sortByKey from a new ArrayList of the
                        // loaded artists, so the list held in the state is not the one handed to
                        // the sort. Artist rows have no second line.
                        entries(GroupingRepository.sortByKey(ArrayList(artists.value)) as List<ArtistItem>, { it.name }, { null }) {
                            navigate(R.id.nav_artist_detail, NavArgs.nav(it))
                        }
                    }
                    CategoryInfo.Category.Genres -> {
                        sortMenu(genreOrder)
                        // Genres are sorted by the chosen order on every composition, and each
                        // row's second line is the genre's song count.
                        entries(genreOrder.value.sort(genres.value) as List<Genre>, { it.name }, { it.songCount.toString() }) {
                            navigate(R.id.nav_genre_detail, NavArgs.genreBundle(it))
                        }
                    }
                    // Playlists keep the order the shared view model gives them, and each row
                    // shows only the name.
                    CategoryInfo.Category.Playlists -> entries(playlists.value, { it.playlistEntity.name }, { null }) {
                        navigate(R.id.nav_playlist_detail, NavArgs.playlistBundle(it.playlistEntity.id))
                    }
                    CategoryInfo.Category.Folders -> {
                        // Songs are grouped by the directory holding the file, in the order the
                        // song list first meets each directory. Example: /m/a.mp3, /n/c.mp3 and
                        // /m/b.mp3 give /m with 2, then /n with 1. A path with no parent goes
                        // under an empty name.
                        val folders = songs.value.groupBy { File(it.filePath).parent ?: "" }.toList()
                        entries(folders, { it.first }, { it.second.size.toString() }) {
                            navigate(R.id.nav_folder_detail, bundleOf("extraFolderPath" to it.first))
                        }
                    }
                    // Years keep the repository's order, with the song count as the second line.
                    CategoryInfo.Category.Years -> entries(years.value, { it.year.toString() }, { it.songs.size.toString() }) {
                        navigate(R.id.nav_year_detail, bundleOf("extraYear" to it.year))
                    }
                    null -> {}
                }
            }
        }
    }

    /**
     * Sorts the loaded songs by songOrder on each composition and lists each title with its
     * artist.
     */
    private fun LazyListScope.songList() {
        sortMenu(songOrder)
        val sorted = songOrder.value.sort(songs.value) as List<Song>
        // A tap opens the queue with the sorted list at the first index of the tapped song in it,
        // so playback follows the order on screen. The activity must be an
        // AbsSlidingMusicPanelActivity, or the cast throws.
        entries(sorted, { it.title }, { it.artistName }) {
            (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel.openQueue(sorted, sorted.indexOf(it))
        }
    }

    /**
     * Every tab's rows come from here: one ListItem per value, with title as the headline and text
     * as a second line only when it is not null. The whole row calls onClick.
     */
    private fun <T> LazyListScope.entries(values: List<T>, title: (T) -> String, text: (T) -> String?, onClick: (T) -> Unit) {
        itemsIndexed(values) { _, value ->
            ListItem(
                headlineContent = { Text(title(value)) },
                supportingContent = text(value)?.let { { Text(it) } },
                modifier = Modifier.clickable { onClick(value) }
            )
        }
    }

    /**
     * findNavController throws when the fragment is not inside a navigation host; arguments reach
     * the destination as its argument bundle.
     */
    private fun navigate(destination: Int, arguments: Bundle) {
        findNavController().navigate(destination, arguments)
    }
}
