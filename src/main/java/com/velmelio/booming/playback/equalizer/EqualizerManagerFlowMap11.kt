/*
 * Maps every Preferences snapshot from upstream to the Boolean stored under equalizerEnabledKey,
 * emitting one value per snapshot.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerManagerFlowMap11(
  private val upstream: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(object : FlowCollector<Preferences> {
      override suspend fun emit(it: Preferences) {
        // A missing key reads as false, so collectors always get a definite value.
        val value = it[EqualizerManager.Keys.equalizerEnabledKey()] ?: false
        collector.emit(value)
      }
    })
  }
}
