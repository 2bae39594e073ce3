/*
 * Reads the JSON text stored under profilesJsonKey in every Preferences snapshot and decodes it
 * into a list of EqProfile. It emits one list per upstream snapshot.
 */
package com.velmelio.booming.playback.equalizer

import androidx.datastore.preferences.core.Preferences
import com.velmelio.booming.core.model.equalizer.EqProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class EqualizerManagerFlowMap2(
  private val upstream: Flow<Preferences>,
  private val manager: EqualizerManager
) : Flow<List<EqProfile>> {
  override suspend fun collect(collector: FlowCollector<List<EqProfile>>) {
    upstream.collect(object : FlowCollector<Preferences> {
      override suspend fun emit(it: Preferences) {
        // A missing key becomes empty text, and trim drops surrounding whitespace before parsing.
        val raw = it[EqualizerManager.Keys.profilesJsonKey()].orEmpty().trim()
        // Missing or malformed JSON yields an empty list
        val value: List<EqProfile> = try {
          // The text must be a JSON array of EqProfile objects.
          Json.decodeFromString(ListSerializer(EqProfile.serializer()), raw)
        } catch (e: Throwable) {
          emptyList()
        }
        collector.emit(value)
      }
    })
  }
}
