package com.velmelio.booming.ui.screen.library.albums

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.DetailScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import unnamed.Album
import unnamed.AlbumDetailAction
import unnamed.AlbumDetailArgs
import unnamed.FragmentArgumentProvider

/** One album's songs in track order, with play and shuffle; opened with the "album_id" argument. */
@Suppress("UNCHECKED_CAST")
class AlbumDetailFragment : Fragment() {
    @JvmField
    val args = NavArgsLazy(AlbumDetailArgs::class, FragmentArgumentProvider(this, 0) as () -> Bundle)
    val viewModel: AlbumDetailViewModel by viewModel(parameters = AlbumDetailAction(this, 1) as ParametersDefinition)
    private val shownAlbum = mutableStateOf(Album.EMPTY)

    fun getAlbum(): Album = shownAlbum.value

    fun showAlbum(album: Album) {
        shownAlbum.value = album
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.getAlbum().observe(viewLifecycleOwner) {
            // An album the library no longer has, or one without songs, leaves the screen.
            if (it == Album.EMPTY || it.songs.isEmpty()) findNavController().navigateUp() else showAlbum(it)
        }
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    shownAlbum.value.title,
                    shownAlbum.value.songs,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) }
                )
            }
        }
    }
}
