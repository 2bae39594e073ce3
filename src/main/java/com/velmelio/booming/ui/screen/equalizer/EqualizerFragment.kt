/*
 * Hosts the Compose equalizer screen inside a Fragment, building a fresh ComposeView on each
 * onCreateView.
 */
package com.velmelio.booming.ui.screen.equalizer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The nav_equalizer destination: EqualizerScreen in Material3's theme. */
class EqualizerFragment : Fragment() {
    /**
     * Resolved by Koin's viewModel delegate on first use and tied to this fragment's lifecycle.
     */
    val viewModel: EqualizerViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { EqualizerScreen(viewModel) } }
        }
}
