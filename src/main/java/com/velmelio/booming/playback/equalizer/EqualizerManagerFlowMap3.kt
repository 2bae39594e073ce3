/*
 * Reads the JSON text stored under autoEqJsonKey in every Preferences snapshot and decodes it into
 * a list of AutoEqProfile. It emits one list per upstream snapshot.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class EqualizerManagerFlowMap3(
  private val upstream: Flow<Preferences>,
  private val manager: EqualizerManager
) : Flow<List<AutoEqProfile>> {
  override suspend fun collect(collector: FlowCollector<List<AutoEqProfile>>) {
    upstream.collect(object : FlowCollector<Preferences> {
      override suspend fun emit(it: Preferences) {
        // A missing key becomes empty text, and trim drops surrounding whitespace before parsing.
        val raw = it[EqualizerManager.Keys.autoEqJsonKey()].orEmpty().trim()
        // Missing or malformed JSON yields an empty list
        val value: List<AutoEqProfile> = try {
          // The text must be a JSON array of AutoEqProfile objects.
          Json.decodeFromString(ListSerializer(AutoEqProfile.serializer()), raw)
        } catch (e: Throwable) {
          emptyList()
        }
        collector.emit(value)
      }
    })
  }
}
