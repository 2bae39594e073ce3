/*
 * Turns each preferences snapshot into an equalizer state for the downstream collector, reading
 * the enabled flag, the supported flag and the band count, each with its own fallback when the key
 * is absent.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.EqState
import kotlinx.coroutines.flow.FlowCollector

class EqualizerManagerMapCollector4(private val collector: FlowCollector<EqualizerState>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Nothing is supported until an audio session has reported its equalizer.
        val state = EqState(
            value[EqualizerManager.Keys.equalizerEnabledKey()] ?: false,
            value[EqualizerManager.Keys.equalizerSupportedKey()] ?: false,
            value[EqualizerManager.Keys.bandCountKey()] ?: EqualizerManager.DEFAULT_BAND_COUNT
        )
        // One state goes downstream for every snapshot, even one in which none of these three keys
        // changed.
        collector.emit(state)
    }
}
