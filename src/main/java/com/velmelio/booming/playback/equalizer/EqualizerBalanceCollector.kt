/*
 * Turns each Preferences snapshot from upstream into a BalanceState and passes it on to the
 * wrapped collector.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.BalanceState
import kotlinx.coroutines.flow.FlowCollector

class EqualizerBalanceCollector(private val collector: FlowCollector<BalanceState>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing balance key gives 0, and the range is always -1 to 1.
        val balanceState = BalanceState(
            value[EqualizerManager.Keys.balanceKey()] ?: 0f,
            (-1f..1f)
        )
        collector.emit(balanceState)
    }
}
