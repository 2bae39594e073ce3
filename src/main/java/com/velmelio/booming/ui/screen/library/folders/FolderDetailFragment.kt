/*
 * Shows one folder's songs in the shared DetailScreen. The path from the navigation arguments keys
 * a FoldersViewModel, whose song list is copied into Compose state for the screen to read. Play
 * and shuffle hand that list to the activity's player view model. The title is only the path's
 * last segment, e.g. "Rock" for /music/Rock.
 */
package com.velmelio.booming.ui.screen.library.folders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.DetailScreen
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FolderDetailArgs

/** The songs lying directly in one folder, with play and shuffle; opened with "extraFolderPath". */
class FolderDetailFragment : Fragment() {
    /**
     * Lazy because the arguments bundle is attached after construction; the first read comes in
     * onCreateView through the view model's parameters.
     */
    private val path by lazy { FolderDetailArgs.fromBundle(requireArguments()).extraFolderPath }
    private val viewModel: FoldersViewModel by viewModel { parametersOf(path) }
    /**
     * Compose state copy of the LiveData list, so each observer write redraws the screen.
     */
    private val songs = mutableStateOf(emptyList<Song>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.getSongs().observe(viewLifecycleOwner) {
            // A folder with no songs left goes back instead of showing an empty list.
            if (it.isEmpty()) findNavController().navigateUp() else songs.value = it
        }
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    File(path).name,
                    songs.value,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) }
                )
            }
        }
    }
}
