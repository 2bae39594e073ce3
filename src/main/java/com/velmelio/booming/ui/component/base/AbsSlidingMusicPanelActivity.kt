package com.velmelio.booming.ui.component.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.velmelio.booming.R
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The activities under the player panel; their screens play through its player view model. */
abstract class AbsSlidingMusicPanelActivity : FragmentActivity() {
    val playerViewModel: PlayerViewModel by viewModel()

    /** The activity's screens fill the window above the mini player. */
    override fun setContentView(view: View?) {
        val panel = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        panel.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        panel.addView(
            FragmentContainerView(this).apply { id = R.id.mini_player_container },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        super.setContentView(panel)
        // A recreated activity gets its mini player back from the saved state.
        if (supportFragmentManager.findFragmentById(R.id.mini_player_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.mini_player_container, MiniPlayerFragment()).commitNow()
        }
    }
}
