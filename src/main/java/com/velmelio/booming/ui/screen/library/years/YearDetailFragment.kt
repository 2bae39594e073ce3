/*
 * Looks up one year's songs off the main thread and hands them to a Compose detail screen. The
 * screen's play and shuffle actions go to the host activity's player view model. The list starts
 * empty, and the screen recomposes once the lookup sets the state.
 */
package com.velmelio.booming.ui.screen.library.years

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

/** The songs of one release year ("extraYear") in the song preset's order, with play and shuffle. */
class YearDetailFragment : Fragment() {
    private val repository: MediaRepository by inject()
    private val songs = mutableStateOf(emptyList<Song>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getInt gives 0 when the key is missing, and a year that matches no entry gives an empty
        // list rather than an error.
        val year = requireArguments().getInt("extraYear")
        viewLifecycleOwner.lifecycleScope.launch {
            songs.value = withContext(Dispatchers.IO) {
                repository.years().firstOrNull { it.year == year }?.songs.orEmpty()
            }
        }
        // The cast throws ClassCastException if the host activity is of another type.
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                DetailScreen(
                    year.toString(),
                    songs.value,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) }
                )
            }
        }
    }
}
