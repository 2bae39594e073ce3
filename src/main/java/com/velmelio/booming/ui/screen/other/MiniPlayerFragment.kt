/*
 * Builds its views in code and hides the bar until the first non-null song arrives. While the view
 * is started, it collects the player view model's current song and playing state into binders that
 * update the views. The play/pause button toggles playback, and a tap on the bar expands the panel
 * in the host activity. The cover request is disposed with the view, so a load still running is
 * cancelled along with it.
 */
package com.velmelio.booming.ui.screen.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil3.request.Disposable
import com.velmelio.booming.R
import com.velmelio.booming.core.model.theme.NowPlayingButtonStyle
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.MiniPlayerBinder
import unnamed.MiniPlayerViews

/**
 * The bar under the screens: the current song's cover, title and artist, and its play/pause
 * button. It shows once a song is playing; a click on it expands the now-playing panel.
 */
class MiniPlayerFragment : Fragment() {
    /**
     * Scoped to the activity, so it is the same player view model that the activity's other
     * screens get.
     */
    private val playerViewModel: PlayerViewModel by activityViewModel()

    lateinit var binding: MiniPlayerViews

    @JvmField
    var coverRequest: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MiniPlayerViews(inflater.context)
        // Gone until a song arrives; this fragment only ever sets it visible after that.
        binding.root.visibility = View.GONE
        binding.playPauseButton.setOnClickListener { playerViewModel.togglePlayPause() }
        // With as?, the tap does nothing in another kind of host activity.
        binding.root.setOnClickListener { (activity as? AbsSlidingMusicPanelActivity)?.expandPanel() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on start, so nothing updates the
            // views while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The song is collected in a child coroutine so both flows run at once, since
                // collecting isPlaying suspends the block.
                launch {
                    playerViewModel.currentSong.filterNotNull()
                        .onEach { binding.root.visibility = View.VISIBLE }
                        .collect(MiniPlayerBinder(this@MiniPlayerFragment, 0))
                }
                playerViewModel.isPlaying.collect(MiniPlayerBinder(this@MiniPlayerFragment, 1))
            }
        }
    }

    /** Shows pause while the song plays and play while it doesn't. */
    fun updatePlayback(isPlaying: Boolean, style: NowPlayingButtonStyle) {
        // The icon goes at the start of the button, and the other sides get none.
        binding.playPauseButton.setCompoundDrawablesWithIntrinsicBounds(
            if (isPlaying) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp, 0, 0, 0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a cover load still running for the views being destroyed.
        coverRequest?.dispose()
        coverRequest = null
    }
}
