/*
 * Exposes a Preferences flow as a flow of BassBoostState, mapping each value only while it is
 * being collected.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.BassBoostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerBassBoostFlow(private val upstream: Flow<Preferences>) :
    Flow<BassBoostState> {
    override suspend fun collect(collector: FlowCollector<BassBoostState>) {
        // Emissions keep upstream order, because each snapshot is mapped and emitted before the
        // next one is received.
        upstream.collect(EqualizerBassBoostCollector(collector))
    }
}
