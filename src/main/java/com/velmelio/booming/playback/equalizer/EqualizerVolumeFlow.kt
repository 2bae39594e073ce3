/*
 * Adapts a Preferences flow into a VolumeState flow, with one emission per upstream snapshot.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.VolumeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerVolumeFlow(private val upstream: Flow<Preferences>) :
    Flow<VolumeState> {
    override suspend fun collect(collector: FlowCollector<VolumeState>) {
        // Collection suspends here until the upstream completes or is cancelled.
        upstream.collect(EqualizerVolumeCollector(collector))
    }
}
