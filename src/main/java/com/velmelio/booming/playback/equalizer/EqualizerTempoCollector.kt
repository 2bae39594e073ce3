/*
 * Converts each Preferences snapshot into a TempoState and emits it downstream, defaulting speed
 * and pitch to 1 and preserve to true.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.TempoState
import kotlinx.coroutines.flow.FlowCollector

class EqualizerTempoCollector(private val collector: FlowCollector<TempoState>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Speed and pitch both use a 0.5 to 2 range, and this code passes stored values on without
        // clamping them to it.
        val tempo = TempoState(
            value[EqualizerManager.Keys.tempoSpeedKey()] ?: 1f,
            (.5f..2f),
            value[EqualizerManager.Keys.tempoPitchKey()] ?: 1f,
            (.5f..2f),
            value[EqualizerManager.Keys.tempoPreserveKey()] ?: true
        )
        collector.emit(tempo)
    }
}
