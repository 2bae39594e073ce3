package com.velmelio.booming.ui.component.base

import androidx.fragment.app.FragmentActivity
import com.velmelio.booming.ui.screen.player.PlayerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The activities under the player panel; their screens play through its player view model. */
abstract class AbsSlidingMusicPanelActivity : FragmentActivity() {
    val playerViewModel: PlayerViewModel by viewModel()
}
