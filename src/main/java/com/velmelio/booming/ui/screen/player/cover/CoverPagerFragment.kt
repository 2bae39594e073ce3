/*
 * Holds the cover pager shown in the now-playing panel and keeps it in step with the player. While
 * the view is at least started, it collects the queue's songs and the queue position from the
 * activity's PlayerViewModel, each into its own CoverPagerCollector. Whenever a page is selected,
 * refreshPager records that page as currentPosition and asks the adapter for its colour.
 * ImageFragment compares currentPosition with the page a colour request was made for, so a colour
 * for a page no longer showing is never passed to colorListener.
 */
package com.velmelio.booming.ui.screen.player.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.AudioSourceGraph
import unnamed.ColorChangeListener
import unnamed.CoverColorRequest
import unnamed.CoverPagerAdapter
import unnamed.CoverPagerCollector

/**
 * The now-playing panel's cover: a pager of the queue's songs' covers that follows the song
 * playing. The showing page's cover colour goes to [colorListener].
 */
class CoverPagerFragment : Fragment() {
    /**
     * activityViewModel gives the activity's instance, so this is the same PlayerViewModel the
     * other player screens use.
     */
    val viewModel: PlayerViewModel by activityViewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever there is no view.
     */
    @JvmField
    var binding: AudioSourceGraph? = null

    /** The page showing; a colour that comes for another page is dropped. */
    @JvmField
    var currentPosition = -1

    /**
     * Receives the showing page's colour from ImageFragment; while it is null, colours are
     * dropped.
     */
    @JvmField
    var colorListener: ColorChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = AudioSourceGraph(inflater.context)
        // Only a page selection calls refreshPager here.
        views.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = refreshPager()
        })
        binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection stops when the view drops below STARTED and starts again when it
            // returns, so a stopped screen is not updated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.queueSongs.collect(CoverPagerCollector(this@CoverPagerFragment, 0)) }
                // The songs collector runs in its own child coroutine, so this collect can suspend
                // alongside it.
                viewModel.queuePosition.collect(CoverPagerCollector(this@CoverPagerFragment, 1))
            }
        }
    }

    /** Asks for the colour of the page showing, which comes once its cover is loaded. */
    fun refreshPager() {
        // Does nothing once the view is gone.
        val pager = binding?.pager ?: return
        // Set before the request, so the colour answer is checked against the page that is showing
        // now.
        currentPosition = pager.currentItem
        (pager.adapter as? CoverPagerAdapter)?.commitPendingColor(CoverColorRequest(this), currentPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views with the view's lifecycle, while the fragment itself may live on.
        binding = null
    }

    /**
     * Always false.
     */
    companion object {
        /** The panel here is one column: no layout of it puts the side panel beside the cover. */
        @JvmStatic
        fun hasSidePanel() = false
    }
}
