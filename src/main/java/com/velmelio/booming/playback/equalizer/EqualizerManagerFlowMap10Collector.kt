/*
 * Wraps a downstream collector for a nullable flow: each non-null value is forwarded unchanged and
 * in order, and nulls are dropped.
 */
package com.velmelio.booming.playback.equalizer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the non-null elements, so a value not yet stored emits nothing.
 */
class EqualizerManagerFlowMap10Collector<T>(private val collector: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
