/*
 * Shows one playlist in DetailScreen, its songs supplied by a PlaylistDetailViewModel keyed by the
 * id from the navigation arguments. The activity-wide LibraryViewModel's playlists act as a change
 * signal: each emission makes this view model reload. The title is the generic playlists label,
 * not the playlist's name.
 */
package com.velmelio.booming.ui.screen.library.playlists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.dialogs.playlists.RemoveFromPlaylistDialog
import com.velmelio.booming.ui.screen.library.DetailScreen
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FragmentArgumentsSupplier
import unnamed.PlaylistDetailArgs
import unnamed.PlaylistDetailViewModel

/**
 * One playlist's songs in the playlist's order, with play and shuffle, each song removable
 * (`RemoveFromPlaylistDialog`); opened with the "playlistId" argument.
 */
@Suppress("UNCHECKED_CAST")
class PlaylistDetailFragment : Fragment() {
    /**
     * NavArgsLazy parses the bundle on the first read of value, which comes when the view model is
     * created.
     */
    private val args = NavArgsLazy(PlaylistDetailArgs::class, FragmentArgumentsSupplier(this, 0) as () -> Bundle)
    private val viewModel: PlaylistDetailViewModel by viewModel { parametersOf(args.value.playlistId) }
    private val libraryViewModel: LibraryViewModel by activityViewModel()
    private val songs = mutableStateOf(emptyList<Song>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both observers follow the view's lifecycle and are re-added with a new view. LiveData
        // gives each new observer its current value, so the playlists observer also reloads once
        // right away.
        viewModel.getSongs().observe(viewLifecycleOwner) { songs.value = it }
        // A removal reloads the playlists, and with them this playlist's songs.
        libraryViewModel.getPlaylists().observe(viewLifecycleOwner) { viewModel.reload() }
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    getString(R.string.playlists),
                    songs.value,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) },
                    onRemoveClick = {
                        RemoveFromPlaylistDialog.create(args.value.playlistId, listOf(it)).show(childFragmentManager, "remove")
                    }
                )
            }
        }
    }
}
