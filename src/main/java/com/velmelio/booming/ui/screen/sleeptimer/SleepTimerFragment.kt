package com.velmelio.booming.ui.screen.sleeptimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The nav_sleep_timer destination: [SleepTimerScreen] over the fragment's SleepTimerViewModel. */
class SleepTimerFragment : Fragment() {
    @JvmField
    val viewModel: Lazy<SleepTimerViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { Surface { SleepTimerScreen(viewModel.value) } } }
        }
}
