package com.velmelio.booming.playback.equalizer

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velmelio.booming.core.model.equalizer.EqProfile
import com.velmelio.booming.core.model.equalizer.EqState
import com.velmelio.booming.core.model.equalizer.ReplayGainState
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import com.velmelio.booming.data.repository.PresetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.AudioDeviceMonitor
import unnamed.EqualizerEngine
import unnamed.ReplayGainAudioProcessor
import unnamed.SoundSettings

/** The equalizer switch, support and band count, as read from the sound settings. */
typealias EqualizerState = EqState

/**
 * Keeps the equalizer and sound effect settings in the sound settings store and applies them to
 * the equalizer engine of the playing audio session.
 */
class EqualizerManager(
    private val context: Context,
    private val soundSettings: SoundSettings,
    private val replayGainProcessor: ReplayGainAudioProcessor,
    private val presetRepository: PresetRepository,
    private val audioDeviceMonitor: AudioDeviceMonitor
) {
    /**
     * The store keys; their names are the ones the sound settings are saved under.
     */
    object Keys {
        private val equalizerEnabled = booleanPreferencesKey("eq.enabled")
        private val equalizerSupported = booleanPreferencesKey("eq.supported")
        private val bandCount = intPreferencesKey("eq.band.count")
        private val presetEnabled = booleanPreferencesKey("eq.pro.enabled")
        private val virtualizerSupported = booleanPreferencesKey("eq.virtualizer.supported")
        private val virtualizerEnabled = booleanPreferencesKey("eq.virtualizer.enabled")
        private val virtualizerStrength = floatPreferencesKey("eq.virtualizer.strength")
        private val bassBoostSupported = booleanPreferencesKey("eq.bassboost.supported")
        private val bassBoostEnabled = booleanPreferencesKey("eq.bassboost.enabled")
        private val bassBoostStrength = floatPreferencesKey("eq.bassboost.strength")
        private val loudnessSupported = booleanPreferencesKey("eq.loudness.supported")
        private val loudnessEnabled = booleanPreferencesKey("eq.loudness.enabled")
        private val loudnessGain = floatPreferencesKey("eq.loudness.gain")
        private val autoEqJson = stringPreferencesKey("eq.profiles.autoeq")
        private val profilesJson = stringPreferencesKey("eq.profiles")
        private val profileJson = stringPreferencesKey("eq.profile")
        private val volume = floatPreferencesKey("player.volume")
        private val balance = floatPreferencesKey("eq.balance")
        private val tempoSpeed = floatPreferencesKey("eq.speed")
        private val tempoPitch = floatPreferencesKey("eq.pitch")
        private val tempoPreserve = booleanPreferencesKey("eq.pitch.fixed")
        private val replayGainMode = stringPreferencesKey("replaygain.mode")
        private val replayGainPreamp = floatPreferencesKey("replaygain.preamp")
        private val replayGainPreampWithoutGain = floatPreferencesKey("replaygain.preamp.without_gain")

        fun equalizerEnabledKey() = equalizerEnabled
        fun equalizerSupportedKey() = equalizerSupported
        fun bandCountKey() = bandCount
        fun presetEnabledKey() = presetEnabled
        fun virtualizerStrengthSupportedKey() = virtualizerSupported
        fun virtualizerEnabledKey() = virtualizerEnabled
        fun virtualizerStrengthKey() = virtualizerStrength
        fun bassBoostStrengthSupportedKey() = bassBoostSupported
        fun bassBoostEnabledKey() = bassBoostEnabled
        fun bassBoostStrengthKey() = bassBoostStrength
        // The loudness gain is only offered where the output supports it.
        fun loudnessLimitKey() = loudnessSupported
        fun loudnessEnabledKey() = loudnessEnabled
        fun loudnessGainKey() = loudnessGain
        fun autoEqJsonKey() = autoEqJson
        fun profilesJsonKey() = profilesJson
        fun currentProfileJsonKey() = profileJson
        fun volumeKey() = volume
        fun balanceKey() = balance
        fun tempoSpeedKey() = tempoSpeed
        fun tempoPitchKey() = tempoPitch
        fun tempoPreserveKey() = tempoPreserve
        fun replayGainModeKey() = replayGainMode
        fun replayGainPreampKey() = replayGainPreamp
        fun replayGainPreampWithoutGainKey() = replayGainPreampWithoutGain
    }

    private val preferences: Flow<Preferences> = soundSettings.dataStore.data

    val equalizerEnabled: Flow<Boolean> = EqualizerManagerFlowMap11(preferences)
    val presetEnabled: Flow<Boolean> = EqualizerManagerFlowMap12(preferences)
    val virtualizerEnabled: Flow<Boolean> = EqualizerManagerFlowMap13(preferences)
    val profiles = EqualizerManagerFlowMap2(preferences, this)
    val autoEqProfiles = EqualizerManagerFlowMap3(preferences, this)
    val loudness = EqualizerManagerFlowMap4(preferences)
    val eqState: Flow<EqualizerState> = EqualizerManagerMapFlow4(preferences)
    val tempo = EqualizerTempoFlow(preferences)
    val balance = EqualizerBalanceFlow(preferences)
    val bassBoost = EqualizerBassBoostFlow(preferences)
    val virtualizer = EqualizerVirtualizerFlow(preferences)
    val volume = EqualizerVolumeFlow(preferences)

    /** ReplayGain is off until a mode is chosen; an unknown stored mode also reads as off. */
    val replayGain: Flow<ReplayGainState> = preferences.map {
        ReplayGainState(
            ReplayGainMode.entries.firstOrNull { mode -> mode.name == it[Keys.replayGainModeKey()] } ?: ReplayGainMode.Off,
            it[Keys.replayGainPreampKey()] ?: 0f,
            it[Keys.replayGainPreampWithoutGainKey()] ?: 0f
        )
    }

    /** The profile on the bands; nothing is emitted before one has been stored. */
    val currentProfile: Flow<EqProfile> =
        EqualizerManagerFlowMap10(preferences.map { currentProfileOf(it) })

    /** The engine of the audio session being played, if one is attached. */
    var engine: EqualizerEngine? = null
        private set

    /**
     * Opens the equalizer of an audio session, records what it supports and applies the stored
     * settings to it.
     */
    suspend fun attach(audioSessionId: Int) {
        engine?.release()
        val opened = EqualizerEngine(audioSessionId)
        engine = opened
        val capabilities = opened.bandCapabilities
        soundSettings.dataStore.edit {
            it[Keys.equalizerSupportedKey()] = capabilities.numberOfBands > 0
            it[Keys.bassBoostStrengthSupportedKey()] = opened.isBassBoostStrengthSupported
            it[Keys.virtualizerStrengthSupportedKey()] = opened.isVirtualizerStrengthSupported
            // The session's own band count stands until the user picks another.
            if (it[Keys.bandCountKey()] == null && capabilities.numberOfBands > 0) {
                it[Keys.bandCountKey()] = capabilities.numberOfBands
            }
        }
        applyStored()
    }

    fun release() {
        engine?.release()
        engine = null
    }

    suspend fun setEqualizerEnabled(enabled: Boolean) = edit {
        it[Keys.equalizerEnabledKey()] = enabled
    }

    /** Sets one band of the current profile in decibels; the result is a custom profile. */
    suspend fun setBandLevel(band: Int, level: Float) = edit {
        val profile = currentProfileOf(it) ?: flatProfile(bandCountOf(it))
        if (band in profile.levels.indices) {
            val levels = profile.levels.copyOf()
            levels[band] = level
            writeCurrentProfile(it, profile.copy(levels = levels, isCustom = true))
        }
    }

    /** Changes the number of bands; the current profile starts again flat. */
    suspend fun setBandCount(count: Int) = edit {
        it[Keys.bandCountKey()] = count
        writeCurrentProfile(it, flatProfile(count))
    }

    /** Saves the current band levels as a profile, replacing one of the same name. */
    suspend fun saveProfile(name: String) = edit {
        val saved = (currentProfileOf(it) ?: flatProfile(bandCountOf(it))).copy(name = name, isCustom = false)
        writeProfiles(it, profilesOf(it).filter { profile -> profile.name != name } + saved)
        writeCurrentProfile(it, saved)
    }

    suspend fun renameProfile(profile: EqProfile, name: String) = edit {
        writeProfiles(it, profilesOf(it).map { saved -> if (saved.name == profile.name) saved.copy(name = name) else saved })
        val current = currentProfileOf(it)
        if (current != null && !current.isCustom && current.name == profile.name) {
            writeCurrentProfile(it, current.copy(name = name))
        }
    }

    suspend fun deleteProfile(profile: EqProfile) = edit {
        writeProfiles(it, profilesOf(it).filter { saved -> saved.name != profile.name })
    }

    suspend fun applyProfile(profile: EqProfile) = edit {
        writeCurrentProfile(it, profile)
    }

    suspend fun setBassBoost(enabled: Boolean, strength: Float) = edit {
        it[Keys.bassBoostEnabledKey()] = enabled
        it[Keys.bassBoostStrengthKey()] = strength.coerceIn(0f, 1000f)
    }

    suspend fun setVirtualizer(enabled: Boolean, strength: Float) = edit {
        it[Keys.virtualizerEnabledKey()] = enabled
        it[Keys.virtualizerStrengthKey()] = strength.coerceIn(0f, 1000f)
    }

    suspend fun setLoudness(enabled: Boolean, gain: Float) = edit {
        it[Keys.loudnessEnabledKey()] = enabled
        it[Keys.loudnessGainKey()] = gain.coerceIn(0f, 40f)
    }

    suspend fun setBalance(balance: Float) = edit {
        it[Keys.balanceKey()] = balance.coerceIn(-1f, 1f)
    }

    suspend fun setVolume(volume: Float) = edit {
        it[Keys.volumeKey()] = volume.coerceIn(0f, 1f)
    }

    suspend fun setTempo(speed: Float, pitch: Float, fixedPitch: Boolean) = edit {
        it[Keys.tempoSpeedKey()] = speed.coerceIn(.5f, 2f)
        it[Keys.tempoPitchKey()] = pitch.coerceIn(.5f, 2f)
        it[Keys.tempoPreserveKey()] = fixedPitch
    }

    /** Both preamps are in decibels, within -15..15. */
    suspend fun setReplayGain(mode: ReplayGainMode, preamp: Float, preampWithoutGain: Float) = edit {
        it[Keys.replayGainModeKey()] = mode.name
        it[Keys.replayGainPreampKey()] = preamp.coerceIn(-15f, 15f)
        it[Keys.replayGainPreampWithoutGainKey()] = preampWithoutGain.coerceIn(-15f, 15f)
    }

    private suspend fun edit(block: (MutablePreferences) -> Unit) {
        soundSettings.dataStore.edit { block(it) }
        applyStored()
    }

    /** Hands the stored equalizer, profile and effect settings to the attached engine. */
    private suspend fun applyStored() {
        // ReplayGain is applied in the audio sink, so it needs no attached equalizer.
        replayGain.first().let {
            replayGainProcessor.mode = it.mode
            replayGainProcessor.preAmp = it.preamp
            replayGainProcessor.defaultGain = it.preampWithoutGain
        }
        val current = engine ?: return
        val stored = preferences.first()
        val enabled = stored[Keys.equalizerEnabledKey()] ?: false
        current.setEnabled(enabled)
        currentProfileOf(stored)?.let { current.applyProfile(it) }
        current.setBassBoost(
            enabled && (stored[Keys.bassBoostEnabledKey()] ?: false),
            stored[Keys.bassBoostStrengthKey()] ?: 0f
        )
        current.setVirtualizer(
            enabled && (stored[Keys.virtualizerEnabledKey()] ?: false),
            stored[Keys.virtualizerStrengthKey()] ?: 0f
        )
    }

    private fun bandCountOf(preferences: Preferences): Int =
        preferences[Keys.bandCountKey()] ?: DEFAULT_BAND_COUNT

    private fun flatProfile(bands: Int) = EqProfile(CUSTOM_PROFILE_NAME, FloatArray(bands), true)

    private fun currentProfileOf(preferences: Preferences): EqProfile? {
        val raw = preferences[Keys.currentProfileJsonKey()] ?: return null
        return try {
            Json.decodeFromString(EqProfile.serializer(), raw)
        } catch (e: Exception) {
            null
        }
    }

    private fun profilesOf(preferences: Preferences): List<EqProfile> {
        val raw = preferences[Keys.profilesJsonKey()] ?: return emptyList()
        return try {
            Json.decodeFromString(ListSerializer(EqProfile.serializer()), raw)
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun writeCurrentProfile(preferences: MutablePreferences, profile: EqProfile) {
        preferences[Keys.currentProfileJsonKey()] = Json.encodeToString(EqProfile.serializer(), profile)
    }

    private fun writeProfiles(preferences: MutablePreferences, profiles: List<EqProfile>) {
        preferences[Keys.profilesJsonKey()] = Json.encodeToString(ListSerializer(EqProfile.serializer()), profiles)
    }

    companion object {
        // The platform equalizer's usual band count, used before a session reports its own.
        const val DEFAULT_BAND_COUNT = 5
        const val CUSTOM_PROFILE_NAME = "Custom"
    }
}
