/*
 * Adapts a Preferences flow into a flow of BalanceState values, with no buffering or caching of
 * its own.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.BalanceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerBalanceFlow(private val upstream: Flow<Preferences>) :
    Flow<BalanceState> {
    override suspend fun collect(collector: FlowCollector<BalanceState>) {
        // Each collect call starts a new upstream collection through its own collector wrapper.
        upstream.collect(EqualizerBalanceCollector(collector))
    }
}
