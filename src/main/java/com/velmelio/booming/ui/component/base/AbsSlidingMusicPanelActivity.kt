/*
 * Wraps each subclass's content view in a layout that puts a mini player below it and a lazily
 * composed now-playing panel over both. setContentView builds a vertical column, with the content
 * taking the remaining height and the mini player container below it, inside a frame root, and it
 * registers the back callback. expandPanel needs that root, so it must run after setContentView.
 * The panel view is created once and then toggled between visible and gone, and the back callback
 * is enabled exactly while the panel is shown.
 */
package com.velmelio.booming.ui.component.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.velmelio.booming.R
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment
import com.velmelio.booming.ui.screen.player.NowPlayingPanel
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activities under the player panel; their screens play through its player view model. The
 * panel is the mini player under the screens, which expands to the now-playing panel over them.
 */
abstract class AbsSlidingMusicPanelActivity : FragmentActivity() {
    /**
     * Shared by the activity's screens and passed into the now-playing panel; Koin's viewModel
     * delegate resolves it lazily on first access.
     */
    val playerViewModel: PlayerViewModel by viewModel()

    /**
     * Root frame that stacks the panel over the content column; it is set only in setContentView,
     * so calling expandPanel before that throws.
     */
    private lateinit var panelRoot: FrameLayout
    /**
     * Null until the first expandPanel; after that it is kept and only shown or hidden, never
     * created again.
     */
    private var nowPlayingPanel: ComposeView? = null

    // Back collapses the expanded panel before it leaves a screen.
    private val collapseOnBack = object : OnBackPressedCallback(false) {
        // Created disabled, so back behaves normally until expandPanel turns this on.
        override fun handleOnBackPressed() = collapsePanel()
    }

    /** The activity's screens fill the window above the mini player. */
    override fun setContentView(view: View?) {
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A height of 0 with weight 1 gives the content all the height left after the mini
        // player's wrap-content height.
        column.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(
            FragmentContainerView(this).apply { id = R.id.mini_player_container },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        panelRoot = FrameLayout(this)
        panelRoot.addView(column)
        // Only the frame root reaches the superclass, so the given view always ends up nested
        // inside the column.
        super.setContentView(panelRoot)
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, collapseOnBack)
        // A recreated activity gets its mini player back from the saved state.
        if (supportFragmentManager.findFragmentById(R.id.mini_player_container) == null) {
            // commitNow adds the fragment synchronously, so the container holds it before
            // setContentView returns.
            supportFragmentManager.beginTransaction().add(R.id.mini_player_container, MiniPlayerFragment()).commitNow()
        }
    }

    /** Shows the now-playing panel over the screens; it is composed the first time. */
    fun expandPanel() {
        // The elvis reuses an existing panel, so everything in this block runs only on the first
        // expansion.
        val panel = nowPlayingPanel ?: ComposeView(this).also {
            it.setContent {
                MaterialTheme {
                    // The collapse callback only hides the panel; the destination callback hides
                    // it first and then hands the destination to goToDestination.
                    NowPlayingPanel(playerViewModel, ::collapsePanel) { destination ->
                        collapsePanel()
                        goToDestination(destination)
                    }
                }
            }
            // Added after the column, so it draws over both the content and the mini player.
            panelRoot.addView(it)
            nowPlayingPanel = it
            // Composed as it was added, the panel holds the cover's container now; a cover pager
            // restored into a panel not composed yet is replaced.
            supportFragmentManager.beginTransaction().replace(R.id.cover_pager_container, CoverPagerFragment()).commitNow()
        }
        // This also reshows a panel that collapsePanel hid, since the view stays attached and
        // composed.
        panel.visibility = View.VISIBLE
        collapseOnBack.isEnabled = true
    }

    fun collapsePanel() {
        // When the panel was never expanded there is nothing to hide, and only the back callback
        // is turned off.
        nowPlayingPanel?.visibility = View.GONE
        collapseOnBack.isEnabled = false
    }
}
