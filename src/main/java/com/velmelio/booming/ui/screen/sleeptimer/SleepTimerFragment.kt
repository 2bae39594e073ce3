/*
 * Shows the sleep timer as a ComposeView whose content comes from a SleepTimerToggle built with
 * this fragment; the fragment-scoped SleepTimerViewModel is kept here for it to reach.
 */
package com.velmelio.booming.ui.screen.sleeptimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SleepTimerToggle

/** The nav_sleep_timer destination: [SleepTimerScreen] over the fragment's SleepTimerViewModel, in the theme (SleepTimerToggle). */
class SleepTimerFragment : Fragment() {
    @JvmField
    val viewModel: Lazy<SleepTimerViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { SleepTimerToggle(this@SleepTimerFragment, 0).invoke(currentComposer, 0) }
        }
}
