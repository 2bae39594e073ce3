/*
 * Presents a Preferences flow as a VirtualizerState flow and wraps the downstream collector on
 * every collect call.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.VirtualizerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerVirtualizerFlow(private val upstream: Flow<Preferences>) :
    Flow<VirtualizerState> {
    override suspend fun collect(collector: FlowCollector<VirtualizerState>) {
        // Any exception from upstream or from the mapping propagates out of this collect
        // unchanged.
        upstream.collect(EqualizerVirtualizerCollector(collector))
    }
}
