/*
 * Builds a LoudnessGainState from three stored loudness settings in each Preferences snapshot,
 * emitting one state per upstream emission.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.LoudnessGainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerManagerFlowMap4(
  private val upstream: Flow<Preferences>
) : Flow<LoudnessGainState> {
  override suspend fun collect(collector: FlowCollector<LoudnessGainState>) {
    upstream.collect(object : FlowCollector<Preferences> {
      override suspend fun emit(it: Preferences) {
        // Missing keys default to false, false and 0f. The range 0f..40f is always fixed here and
        // is never read from preferences, so a stored gain reaches the state unchanged.
        val value = LoudnessGainState(
          it[EqualizerManager.Keys.loudnessEnabledKey()] ?: false,
          it[EqualizerManager.Keys.loudnessLimitKey()] ?: false,
          it[EqualizerManager.Keys.loudnessGainKey()] ?: 0f,
          0f..40f
        )
        collector.emit(value)
      }
    })
  }
}
