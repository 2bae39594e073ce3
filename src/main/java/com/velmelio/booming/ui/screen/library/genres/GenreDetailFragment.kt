/*
 * Loads one genre's songs straight from the injected repository, with no view model, and shows
 * them in DetailScreen under the genre's name with the genre-song sort preset. The songs land in
 * Compose state, so the screen first draws an empty list and redraws once the IO read returns.
 * Play and shuffle go to the activity's player view model.
 */
package com.velmelio.booming.ui.screen.library.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.repository.MediaRepository
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.DetailScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import unnamed.GenreDetailFragmentArgs
import unnamed.GenreSongSort

/** One genre's songs in the genre-song preset's order, which its menu changes, with play and shuffle; opened with "extraGenre". */
class GenreDetailFragment : Fragment() {
    private val repository: MediaRepository by inject()
    private val songs = mutableStateOf(emptyList<Song>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val genre = GenreDetailFragmentArgs.fromBundle(requireArguments()).extraGenre
        // Scoped to the view's lifecycle, so the read is cancelled with the view and runs again
        // whenever the view is recreated, e.g. on return from the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            songs.value = withContext(Dispatchers.IO) { repository.genreSongs(genre.id) }
        }
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    genre.name,
                    songs.value,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) },
                    sortOrder = GenreSongSort.genreSong
                )
            }
        }
    }
}
