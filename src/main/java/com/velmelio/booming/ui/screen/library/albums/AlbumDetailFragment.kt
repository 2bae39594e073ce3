package com.velmelio.booming.ui.screen.library.albums

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.DetailScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.Album

/** One album's songs in track order, with play and shuffle; opened with the "album_id" argument. */
class AlbumDetailFragment : Fragment() {
    private val viewModel: AlbumDetailViewModel by viewModel {
        parametersOf(requireArguments().getLong("album_id"))
    }
    private val album = mutableStateOf(Album.EMPTY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.getAlbum().observe(viewLifecycleOwner) {
            // An album the library no longer has, or one without songs, leaves the screen.
            if (it == Album.EMPTY || it.songs.isEmpty()) findNavController().navigateUp() else album.value = it
        }
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    album.value.title,
                    album.value.songs,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) }
                )
            }
        }
    }
}
