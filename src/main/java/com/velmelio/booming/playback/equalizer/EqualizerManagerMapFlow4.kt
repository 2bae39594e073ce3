/*
 * Wraps a Preferences flow so that collecting it yields EqualizerState values through
 * EqualizerManagerMapCollector4.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerManagerMapFlow4(private val upstream: Flow<Preferences>) :
    Flow<EqualizerState> {
    override suspend fun collect(collector: FlowCollector<EqualizerState>) {
        // Each collection creates a new collector wrapper around the downstream one.
        upstream.collect(EqualizerManagerMapCollector4(collector))
    }
}
