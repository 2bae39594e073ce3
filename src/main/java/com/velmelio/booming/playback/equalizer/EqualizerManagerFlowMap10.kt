/*
 * Turns a flow of nullable values into a Flow<T>; each collect subscribes upstream through an
 * EqualizerManagerFlowMap10Collector built around the downstream collector.
 */
package com.velmelio.booming.playback.equalizer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EqualizerManagerFlowMap10<T>(
  private val upstream: Flow<T?>
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    upstream.collect(EqualizerManagerFlowMap10Collector(collector))
  }
}
