package com.velmelio.booming.ui.screen.library.artists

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
import unnamed.ArtistDetailArgs
import unnamed.ArtistItem

/**
 * One artist's songs, album by album, with play and shuffle; opened with the "artist_id" and
 * "artist_name" arguments (a name opens an album artist, else the id picks the artist).
 */
class ArtistDetailFragment : Fragment() {
    private val viewModel: ArtistDetailViewModel by viewModel {
        val args = ArtistDetailArgs.fromBundle(requireArguments())
        parametersOf(args.artistId, args.artistName)
    }
    private val artist = mutableStateOf(ArtistItem.EMPTY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.getArtist().observe(viewLifecycleOwner) {
            // An artist the library no longer has leaves the screen.
            if (it == ArtistItem.EMPTY) findNavController().navigateUp() else artist.value = it
        }
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    artist.value.name,
                    artist.value.songs,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) }
                )
            }
        }
    }
}
