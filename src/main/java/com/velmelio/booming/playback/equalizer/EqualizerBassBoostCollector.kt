/*
 * Builds a BassBoostState from each Preferences snapshot and forwards it, with one emission per
 * upstream value.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.BassBoostState
import kotlinx.coroutines.flow.FlowCollector

class EqualizerBassBoostCollector(private val collector: FlowCollector<BassBoostState>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing keys fall back to disabled, strength not supported and strength 0, and the
        // strength range is always 0 to 1000.
        val bassBoost = BassBoostState(
            value[EqualizerManager.Keys.bassBoostEnabledKey()] ?: false,
            value[EqualizerManager.Keys.bassBoostStrengthSupportedKey()] ?: false,
            value[EqualizerManager.Keys.bassBoostStrengthKey()] ?: 0f,
            (0f..1000f)
        )
        collector.emit(bassBoost)
    }
}
