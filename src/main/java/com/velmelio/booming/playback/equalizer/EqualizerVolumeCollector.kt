/*
 * Turns each Preferences snapshot into a VolumeState and forwards it to the wrapped collector.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.VolumeState
import kotlinx.coroutines.flow.FlowCollector

class EqualizerVolumeCollector(private val collector: FlowCollector<VolumeState>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset volume key defaults to 1, the top of the fixed 0 to 1 range.
        val volumeState = VolumeState(
            value[EqualizerManager.Keys.volumeKey()] ?: 1f,
            (0f..1f)
        )
        collector.emit(volumeState)
    }
}
