/*
 * Maps each Preferences snapshot to a VirtualizerState and emits it to the wrapped collector,
 * following the same shape as the bass boost mapping but with its own keys.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.VirtualizerState
import kotlinx.coroutines.flow.FlowCollector

class EqualizerVirtualizerCollector(private val collector: FlowCollector<VirtualizerState>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing keys give disabled, strength not supported and strength 0, within a fixed 0 to
        // 1000 range.
        val virtualizer = VirtualizerState(
            value[EqualizerManager.Keys.virtualizerEnabledKey()] ?: false,
            value[EqualizerManager.Keys.virtualizerStrengthSupportedKey()] ?: false,
            value[EqualizerManager.Keys.virtualizerStrengthKey()] ?: 0f,
            (0f..1000f)
        )
        collector.emit(virtualizer)
    }
}
