/*
 * Adapts a Preferences flow into a TempoState flow, where mapping happens only while a collector
 * is active.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.TempoState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerTempoFlow(private val upstream: Flow<Preferences>) :
    Flow<TempoState> {
    override suspend fun collect(collector: FlowCollector<TempoState>) {
        // Cancelling the downstream collection also cancels the upstream one, since both run
        // inside this call.
        upstream.collect(EqualizerTempoCollector(collector))
    }
}
