/*
 * Keeps every sound setting in one preferences DataStore and pushes the stored values to the audio
 * effects of the attached session. Each setter edits the store and then applies everything stored,
 * so after each change the engine, the DynamicsProcessing effect and the ReplayGain processor all
 * hold the stored state. Flows mapped from the same store give the settings to callers, with
 * defaults for keys that are unset. attach must be called with the player's audio session before
 * the effects work; before it, and after release, only the ReplayGain processor gets the settings.
 * Profiles are stored as JSON strings: the current one under one key, saved and AutoEq ones as
 * lists, and JSON that can't be read counts as none.
 */
package com.velmelio.booming.playback.equalizer

import android.content.Context
import android.media.audiofx.DynamicsProcessing
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velmelio.booming.core.model.equalizer.CompressorState
import com.velmelio.booming.core.model.equalizer.EqProfile
import com.velmelio.booming.core.model.equalizer.EqState
import com.velmelio.booming.core.model.equalizer.LimiterState
import com.velmelio.booming.core.model.equalizer.LoudnessGainState
import com.velmelio.booming.core.model.equalizer.ReplayGainState
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import com.velmelio.booming.data.repository.PresetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.math.log10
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
    val presetRepository: PresetRepository,
    private val audioDeviceMonitor: AudioDeviceMonitor
) {
    /**
     * The store keys; their names are the ones the sound settings are saved under.
     */
    object Keys {
        /**
         * The keys stay private behind getter functions; the string names are what stored values
         * are read back under, so renaming one loses the value stored under it.
         */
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
        private val compressorEnabled = booleanPreferencesKey("eq.compressor.enabled")
        private val compressorAttack = floatPreferencesKey("eq.compressor.attack")
        private val compressorRelease = floatPreferencesKey("eq.compressor.release")
        private val compressorKnee = floatPreferencesKey("eq.compressor.knee")
        private val compressorNoiseGate = floatPreferencesKey("eq.compressor.noisegate")
        private val compressorPreGain = floatPreferencesKey("eq.compressor.pregain")
        private val compressorPostGain = floatPreferencesKey("eq.compressor.postgain")
        private val compressorRatio = floatPreferencesKey("eq.compressor.ratio")
        private val compressorExpanderRatio = floatPreferencesKey("eq.compressor.expanderratio")
        private val compressorThreshold = floatPreferencesKey("eq.compressor.threshold")
        private val limiterEnabled = booleanPreferencesKey("eq.limiter.enabled")
        private val limiterAttack = floatPreferencesKey("eq.limiter.attack")
        private val limiterRelease = floatPreferencesKey("eq.limiter.release")
        private val limiterPostGain = floatPreferencesKey("eq.limiter.postgain")
        private val limiterRatio = floatPreferencesKey("eq.limiter.ratio")
        private val limiterThreshold = floatPreferencesKey("eq.limiter.threshold")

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
        fun compressorEnabledKey() = compressorEnabled
        fun compressorAttackKey() = compressorAttack
        fun compressorReleaseKey() = compressorRelease
        fun compressorKneeKey() = compressorKnee
        fun compressorNoiseGateKey() = compressorNoiseGate
        fun compressorPreGainKey() = compressorPreGain
        fun compressorPostGainKey() = compressorPostGain
        fun compressorRatioKey() = compressorRatio
        fun compressorExpanderRatioKey() = compressorExpanderRatio
        fun compressorThresholdKey() = compressorThreshold
        fun limiterEnabledKey() = limiterEnabled
        fun limiterAttackKey() = limiterAttack
        fun limiterReleaseKey() = limiterRelease
        fun limiterPostGainKey() = limiterPostGain
        fun limiterRatioKey() = limiterRatio
        fun limiterThresholdKey() = limiterThreshold
    }

    /**
     * Every flow below maps this single stream, so each edit of the store emits to all of them.
     */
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
        // Matched on the mode's name, the same string setReplayGain stores; both preamps default
        // to 0 dB.
        ReplayGainState(
            ReplayGainMode.entries.firstOrNull { mode -> mode.name == it[Keys.replayGainModeKey()] } ?: ReplayGainMode.Off,
            it[Keys.replayGainPreampKey()] ?: 0f,
            it[Keys.replayGainPreampWithoutGainKey()] ?: 0f
        )
    }

    /** Unset values read as the platform compressor's own defaults. */
    val compressor: Flow<CompressorState> = preferences.map {
        // Each value comes paired with its range, the same range setCompressor clamps it to.
        CompressorState(
            it[Keys.compressorEnabledKey()] ?: false,
            it[Keys.compressorAttackKey()] ?: COMPRESSOR_ATTACK_MS, COMPRESSOR_ATTACK_RANGE,
            it[Keys.compressorReleaseKey()] ?: COMPRESSOR_RELEASE_MS, COMPRESSOR_RELEASE_RANGE,
            it[Keys.compressorKneeKey()] ?: COMPRESSOR_KNEE, COMPRESSOR_KNEE_RANGE,
            it[Keys.compressorNoiseGateKey()] ?: COMPRESSOR_NOISE_GATE, COMPRESSOR_NOISE_GATE_RANGE,
            it[Keys.compressorPreGainKey()] ?: COMPRESSOR_GAIN, COMPRESSOR_GAIN_RANGE,
            it[Keys.compressorPostGainKey()] ?: COMPRESSOR_GAIN, COMPRESSOR_GAIN_RANGE,
            it[Keys.compressorRatioKey()] ?: COMPRESSOR_RATIO, COMPRESSOR_RATIO_RANGE,
            it[Keys.compressorExpanderRatioKey()] ?: COMPRESSOR_RATIO, COMPRESSOR_RATIO_RANGE,
            it[Keys.compressorThresholdKey()] ?: COMPRESSOR_THRESHOLD, COMPRESSOR_THRESHOLD_RANGE
        )
    }

    /** Unset values read as the platform limiter's own defaults. */
    val limiter: Flow<LimiterState> = preferences.map {
        // Each value comes paired with its range, the same range setLimiter clamps it to.
        LimiterState(
            it[Keys.limiterEnabledKey()] ?: false,
            it[Keys.limiterAttackKey()] ?: LIMITER_ATTACK_MS, LIMITER_ATTACK_RANGE,
            it[Keys.limiterReleaseKey()] ?: LIMITER_RELEASE_MS, LIMITER_RELEASE_RANGE,
            it[Keys.limiterPostGainKey()] ?: LIMITER_POST_GAIN, LIMITER_POST_GAIN_RANGE,
            it[Keys.limiterRatioKey()] ?: LIMITER_RATIO, LIMITER_RATIO_RANGE,
            it[Keys.limiterThresholdKey()] ?: LIMITER_THRESHOLD, LIMITER_THRESHOLD_RANGE
        )
    }

    /** The profile on the bands; nothing is emitted before one has been stored. */
    val currentProfile: Flow<EqProfile> =
        EqualizerManagerFlowMap10(preferences.map { currentProfileOf(it) })

    /** The audio session being played; NO_AUDIO_SESSION while none is attached. */
    var audioSessionId = NO_AUDIO_SESSION
        private set

    /** The engine of the audio session being played, if one is attached. */
    var engine: EqualizerEngine? = null
        private set

    /** The loudness gain, balance, compressor and limiter of the attached session; null where the platform has none. */
    var dynamics: DynamicsProcessing? = null
        private set

    /**
     * Opens the equalizer of an audio session, records what it supports and applies the stored
     * settings to it.
     */
    suspend fun attach(audioSessionId: Int) {
        // The previous session's effects are released first, so a second attach does not keep the
        // first session's engine open.
        engine?.release()
        dynamics?.release()
        this.audioSessionId = audioSessionId
        val opened = EqualizerEngine(audioSessionId)
        engine = opened
        // Null where DynamicsProcessing can't be created; attach goes on without it.
        dynamics = openDynamics(audioSessionId)
        val capabilities = opened.bandCapabilities
        // The support flags are written again on every attach, since they come from the new
        // session's engine; a session with no bands stores equalizer support as false.
        soundSettings.dataStore.edit {
            it[Keys.equalizerSupportedKey()] = capabilities.numberOfBands > 0
            it[Keys.bassBoostStrengthSupportedKey()] = opened.isBassBoostStrengthSupported
            it[Keys.virtualizerStrengthSupportedKey()] = opened.isVirtualizerStrengthSupported
            // The session's own band count stands until the user picks another.
            if (it[Keys.bandCountKey()] == null && capabilities.numberOfBands > 0) {
                // A first attach with a 5-band engine stores 5; a later attach with a 10-band
                // engine keeps 5, because a count is already stored.
                it[Keys.bandCountKey()] = capabilities.numberOfBands
            }
        }
        // The new engine gets the stored settings at once, including any stored before a session
        // existed.
        applyStored()
    }

    /**
     * After this, applyStored reaches only the ReplayGain processor until attach runs again.
     */
    fun release() {
        engine?.release()
        engine = null
        dynamics?.release()
        dynamics = null
        audioSessionId = NO_AUDIO_SESSION
    }

    suspend fun setEqualizerEnabled(enabled: Boolean) = edit {
        it[Keys.equalizerEnabledKey()] = enabled
    }

    /** Sets one band of the current profile in decibels; the result is a custom profile. */
    suspend fun setBandLevel(band: Int, level: Float) = edit {
        // Without a stored profile, the change starts from a flat profile of the stored band
        // count, such as five bands at 0 dB; a band index outside the levels leaves the store as
        // it was.
        val profile = currentProfileOf(it) ?: flatProfile(bandCountOf(it))
        if (band in profile.levels.indices) {
            val levels = profile.levels.copyOf()
            levels[band] = level
            // Marking it custom separates it from the named profile it came from, so renaming that
            // profile later leaves these levels under the old name.
            writeCurrentProfile(it, profile.copy(levels = levels, isCustom = true))
        }
    }

    /** Changes the number of bands; the current profile starts again flat. */
    suspend fun setBandCount(count: Int) = edit {
        // Saved profiles keep their own level counts; only the band count and the current profile
        // change.
        it[Keys.bandCountKey()] = count
        writeCurrentProfile(it, flatProfile(count))
    }

    /** Saves the current band levels as a profile, replacing one of the same name. */
    suspend fun saveProfile(name: String) = edit {
        // Stored as not custom, so renaming this saved profile later renames the current one as
        // well.
        val saved = (currentProfileOf(it) ?: flatProfile(bandCountOf(it))).copy(name = name, isCustom = false)
        // Any profile of the same name is dropped and the new one appended, so the list holds one
        // profile for each name, with the newest last.
        writeProfiles(it, profilesOf(it).filter { profile -> profile.name != name } + saved)
        writeCurrentProfile(it, saved)
    }

    suspend fun renameProfile(profile: EqProfile, name: String) = edit {
        // Every saved profile of the old name is renamed; the current profile follows only when it
        // is that profile unchanged, not custom edits made from it.
        writeProfiles(it, profilesOf(it).map { saved -> if (saved.name == profile.name) saved.copy(name = name) else saved })
        val current = currentProfileOf(it)
        if (current != null && !current.isCustom && current.name == profile.name) {
            writeCurrentProfile(it, current.copy(name = name))
        }
    }

    suspend fun deleteProfile(profile: EqProfile) = edit {
        // The current profile stays on the bands, even when it was the profile deleted.
        writeProfiles(it, profilesOf(it).filter { saved -> saved.name != profile.name })
    }

    /** Adds profiles read from a file; one with the name of a saved profile replaces it. */
    suspend fun importProfiles(imported: List<EqProfile>) = edit {
        // Names stay unique: of several with one name, the last read wins.
        val byName = imported.associateBy { profile -> profile.name }
        // Saved A and B with imported B and C gives A, then the imported B and C, all stored as
        // not custom.
        writeProfiles(it, profilesOf(it).filter { profile -> profile.name !in byName } +
            byName.values.map { profile -> profile.copy(isCustom = false) })
    }

    /** Keeps an AutoEq headphone profile in the imported list, replacing one of the same name. */
    suspend fun addAutoEqProfile(profile: AutoEqProfile) = edit {
        // A stored list that can't be read counts as empty, so it is replaced by the new profile
        // alone.
        val kept = autoEqProfilesOf(it).filter { saved -> saved.name != profile.name } + profile
        it[Keys.autoEqJsonKey()] = Json.encodeToString(ListSerializer(AutoEqProfile.serializer()), kept)
    }

    suspend fun deleteAutoEqProfile(profile: AutoEqProfile) = edit {
        val kept = autoEqProfilesOf(it).filter { saved -> saved.name != profile.name }
        it[Keys.autoEqJsonKey()] = Json.encodeToString(ListSerializer(AutoEqProfile.serializer()), kept)
    }

    /**
     * Puts an AutoEq correction on the bands: each band takes the curve's gain at its centre
     * frequency, within the session equalizer's level range when one is attached.
     */
    suspend fun applyAutoEqProfile(profile: AutoEqProfile) = edit {
        val count = bandCountOf(it)
        val capabilities = engine?.bandCapabilities
        // Centres come from the engine's layout for this count, or are spread evenly: five bands
        // without such a layout get about 31, 148, 704, 3357 and 16000 Hz.
        val centres = bandCentres(count)
        val levels = FloatArray(count) { band ->
            val gain = profile.gainAt(centres[band])
            // Within an engine range of -15..15, a gain of 8 dB stays 8 and a gain of 20 becomes
            // 15; without an engine, or with one that has no bands, gains are kept as they are.
            if (capabilities != null && capabilities.numberOfBands > 0) gain.coerceIn(capabilities.levelRange) else gain
        }
        // Becomes the current profile under the headphone profile's name; nothing is added to the
        // saved profiles.
        writeCurrentProfile(it, EqProfile(profile.name, levels))
    }

    suspend fun applyProfile(profile: EqProfile) = edit {
        writeCurrentProfile(it, profile)
    }

    suspend fun setBassBoost(enabled: Boolean, strength: Float) = edit {
        it[Keys.bassBoostEnabledKey()] = enabled
        // 0..1000 is the platform's strength range for bass boost and virtualizer; the same range
        // holds for setVirtualizer below.
        it[Keys.bassBoostStrengthKey()] = strength.coerceIn(0f, 1000f)
    }

    suspend fun setVirtualizer(enabled: Boolean, strength: Float) = edit {
        it[Keys.virtualizerEnabledKey()] = enabled
        it[Keys.virtualizerStrengthKey()] = strength.coerceIn(0f, 1000f)
    }

    suspend fun setLoudness(enabled: Boolean, gain: Float) = edit {
        it[Keys.loudnessEnabledKey()] = enabled
        // The gain is in decibels, since applyDynamics adds it to each channel's input gain.
        it[Keys.loudnessGainKey()] = gain.coerceIn(0f, 40f)
    }

    /** Whether the loudness gain is held below clipping. */
    suspend fun setLoudnessLimit(limited: Boolean) = edit {
        it[Keys.loudnessLimitKey()] = limited
    }

    suspend fun setPresetEnabled(enabled: Boolean) = edit {
        it[Keys.presetEnabledKey()] = enabled
    }

    suspend fun setBalance(balance: Float) = edit {
        // A balance of 1 or -1 is a full turn to one side; attenuation turns it into decibels for
        // each channel.
        it[Keys.balanceKey()] = balance.coerceIn(-1f, 1f)
    }

    suspend fun setVolume(volume: Float) = edit {
        // 0..1 is the range of ExoPlayer's volume, which the player's volume collector sets from
        // this value.
        it[Keys.volumeKey()] = volume.coerceIn(0f, 1f)
    }

    suspend fun setTempo(speed: Float, pitch: Float, fixedPitch: Boolean) = edit {
        // Both are factors, with 1 as normal, kept between half and double.
        it[Keys.tempoSpeedKey()] = speed.coerceIn(.5f, 2f)
        it[Keys.tempoPitchKey()] = pitch.coerceIn(.5f, 2f)
        it[Keys.tempoPreserveKey()] = fixedPitch
    }

    /** Each value is kept within its range. */
    suspend fun setCompressor(compressor: CompressorState) = edit {
        it[Keys.compressorEnabledKey()] = compressor.enabled
        it[Keys.compressorAttackKey()] = compressor.attackTimeMs.coerceIn(COMPRESSOR_ATTACK_RANGE)
        it[Keys.compressorReleaseKey()] = compressor.releaseTimeMs.coerceIn(COMPRESSOR_RELEASE_RANGE)
        it[Keys.compressorKneeKey()] = compressor.kneeWidth.coerceIn(COMPRESSOR_KNEE_RANGE)
        it[Keys.compressorNoiseGateKey()] = compressor.noiseGateThreshold.coerceIn(COMPRESSOR_NOISE_GATE_RANGE)
        it[Keys.compressorPreGainKey()] = compressor.preGain.coerceIn(COMPRESSOR_GAIN_RANGE)
        it[Keys.compressorPostGainKey()] = compressor.postGain.coerceIn(COMPRESSOR_GAIN_RANGE)
        it[Keys.compressorRatioKey()] = compressor.ratio.coerceIn(COMPRESSOR_RATIO_RANGE)
        it[Keys.compressorExpanderRatioKey()] = compressor.expanderRatio.coerceIn(COMPRESSOR_RATIO_RANGE)
        it[Keys.compressorThresholdKey()] = compressor.threshold.coerceIn(COMPRESSOR_THRESHOLD_RANGE)
    }

    /** Each value is kept within its range. */
    suspend fun setLimiter(limiter: LimiterState) = edit {
        it[Keys.limiterEnabledKey()] = limiter.enabled
        it[Keys.limiterAttackKey()] = limiter.attackTimeMs.coerceIn(LIMITER_ATTACK_RANGE)
        it[Keys.limiterReleaseKey()] = limiter.releaseTimeMs.coerceIn(LIMITER_RELEASE_RANGE)
        it[Keys.limiterPostGainKey()] = limiter.postGain.coerceIn(LIMITER_POST_GAIN_RANGE)
        it[Keys.limiterRatioKey()] = limiter.ratio.coerceIn(LIMITER_RATIO_RANGE)
        it[Keys.limiterThresholdKey()] = limiter.threshold.coerceIn(LIMITER_THRESHOLD_RANGE)
    }

    /** Puts the limiter's values back to their defaults; the switch stays as it is. */
    suspend fun resetLimiter() = edit {
        // With the keys removed, the limiter flow falls back to the platform defaults below.
        it.remove(Keys.limiterAttackKey())
        it.remove(Keys.limiterReleaseKey())
        it.remove(Keys.limiterPostGainKey())
        it.remove(Keys.limiterRatioKey())
        it.remove(Keys.limiterThresholdKey())
    }

    /** Both preamps are in decibels, within -15..15. */
    suspend fun setReplayGain(mode: ReplayGainMode, preamp: Float, preampWithoutGain: Float) = edit {
        // The mode is stored by name, and replayGain matches it by name when reading it back.
        it[Keys.replayGainModeKey()] = mode.name
        it[Keys.replayGainPreampKey()] = preamp.coerceIn(-15f, 15f)
        it[Keys.replayGainPreampWithoutGainKey()] = preampWithoutGain.coerceIn(-15f, 15f)
    }

    /**
     * Every setter goes through here: the edit is written first and everything stored is then
     * applied, so a setter returns only after the effects have the new values.
     */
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
        // Without an engine, the rest waits for attach, which calls this again.
        val current = engine ?: return
        val stored = preferences.first()
        val enabled = stored[Keys.equalizerEnabledKey()] ?: false
        // The equalizer switch also gates bass boost, the virtualizer and the dynamics effect:
        // with it off, they are all disabled whatever their own switches say.
        current.setEnabled(enabled)
        // Without a stored profile, the engine's band levels stay as they are.
        currentProfileOf(stored)?.let { current.applyProfile(it) }
        current.setBassBoost(
            enabled && (stored[Keys.bassBoostEnabledKey()] ?: false),
            stored[Keys.bassBoostStrengthKey()] ?: 0f
        )
        current.setVirtualizer(
            enabled && (stored[Keys.virtualizerEnabledKey()] ?: false),
            stored[Keys.virtualizerStrengthKey()] ?: 0f
        )
        // Skipped where no dynamics effect could be opened; each flow is read once, at its current
        // value.
        dynamics?.let { applyDynamics(it, enabled, loudness.first(), balance.first().balance, compressor.first(), limiter.first()) }
    }

    // Priority 0, like the equalizer: stereo, one compressor band over the whole spectrum, and a limiter.
    private fun openDynamics(audioSessionId: Int): DynamicsProcessing? = try {
        // The pre- and post-equalizer stages are left out, as false with 0 bands, so the effect
        // has only the multiband compressor stage and the limiter stage.
        DynamicsProcessing(0, audioSessionId, DynamicsProcessing.Config.Builder(
            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION, 2, false, 0, true, 1, false, 0, true).build())
    } catch (e: Throwable) {
        // Any Throwable, such as a platform without the effect, leaves the session without it.
        Log.d("EQEngine", "Create DynamicsProcessing operation failed!", e)
        null
    }

    /**
     * The loudness gain, compressor and limiter follow the equalizer switch, as bass boost does;
     * the balance attenuates the side it turns away from. The limit keeps the loudness gain under
     * 0 dBFS through the limiter.
     */
    private fun applyDynamics(
        effect: DynamicsProcessing,
        equalizerEnabled: Boolean,
        loudness: LoudnessGainState,
        balance: Float,
        compressor: CompressorState,
        limiter: LimiterState
    ) {
        try {
            // The loudness gain counts only while both the equalizer switch and the loudness
            // switch are on.
            val gain = if (equalizerEnabled && loudness.enabled) loudness.gain else 0f
            val limited = equalizerEnabled && loudness.enabled && loudness.supported
            // Read as (equalizer on and limiter on) or limited, so limiting the loudness gain runs
            // the limiter even when the limiter's own switch is off.
            val limiterOn = equalizerEnabled && limiter.enabled || limited
            val compressorOn = equalizerEnabled && compressor.enabled
            // The loudness gain is added to each channel's attenuation: a balance of 0.5 gives
            // channel 0 about -6 dB and channel 1 0 dB, and -0.5 gives the reverse.
            effect.setInputGainbyChannel(0, gain + attenuation(balance))
            effect.setInputGainbyChannel(1, gain + attenuation(-balance))
            // The compressor stage is always in use with its one band; only its enabled flag
            // switches, which matches the configuration built in openDynamics.
            effect.setMbcAllChannelsTo(DynamicsProcessing.Mbc(true, compressorOn, 1).apply {
                setBand(0, DynamicsProcessing.MbcBand(compressorOn, FULL_BAND_HZ, compressor.attackTimeMs,
                    compressor.releaseTimeMs, compressor.ratio, compressor.threshold, compressor.kneeWidth,
                    compressor.noiseGateThreshold, compressor.expanderRatio, compressor.preGain, compressor.postGain))
            })
            // While the loudness gain is limited, the post gain is capped at 0 dB, so a stored
            // post gain of 3 dB applies as 0.
            effect.setLimiterAllChannelsTo(DynamicsProcessing.Limiter(true, limiterOn, 0, limiter.attackTimeMs,
                limiter.releaseTimeMs, limiter.ratio, limiter.threshold,
                if (limited) limiter.postGain.coerceAtMost(0f) else limiter.postGain))
            // Nothing to do leaves the effect off.
            effect.enabled = compressorOn || limiterOn || gain != 0f || balance != 0f
        } catch (e: Throwable) {
            Log.d("EQEngine", "DynamicsProcessing operation failed!", e)
        }
    }

    // A channel's gain in decibels while the balance turns by [balance] towards the other side: its
    // level falls linearly, to silence at a full turn.
    private fun attenuation(balance: Float): Float =
        if (balance <= 0f) 0f else 20f * log10((1f - balance).coerceAtLeast(SILENCE))

    /** Each band's centre frequency in hertz, for a layout of [count] bands. */
    fun bandCentres(count: Int): List<Float> =
        engine?.bandCapabilities?.bandConfigurations?.firstOrNull { configuration -> configuration.numberOfBands == count }
            ?.centerFrequencies?.map { frequency -> frequency.toFloat() }
            ?: spreadCentres(count)

    /** The attached equalizer's band level range in decibels; the platform's usual one without it. */
    val bandLevelRange: ClosedFloatingPointRange<Float>
        get() = engine?.bandCapabilities?.takeIf { it.numberOfBands > 0 }?.levelRange ?: DEFAULT_LEVEL_RANGE

    /**
     * Falls back to 5 until a band count is stored, for example before the first attach.
     */
    private fun bandCountOf(preferences: Preferences): Int =
        preferences[Keys.bandCountKey()] ?: DEFAULT_BAND_COUNT

    // Without a session's own layout, the bands spread evenly on a logarithmic scale over 31 Hz..16 kHz.
    private fun spreadCentres(bands: Int): List<Float> = List(bands) { band ->
        if (bands == 1) 1000f else (31.0 * Math.pow(16000.0 / 31.0, band / (bands - 1.0))).toFloat()
    }

    /**
     * A profile named Custom with every level at 0 dB, marked as custom.
     */
    private fun flatProfile(bands: Int) = EqProfile(CUSTOM_PROFILE_NAME, FloatArray(bands), true)

    /**
     * A current profile that is absent or can't be read gives null, which the setters replace with
     * a flat profile and applyStored skips.
     */
    private fun currentProfileOf(preferences: Preferences): EqProfile? {
        val raw = preferences[Keys.currentProfileJsonKey()] ?: return null
        return try {
            Json.decodeFromString(EqProfile.serializer(), raw)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A list that can't be read gives an empty list, so the next profile edit writes over it.
     */
    private fun profilesOf(preferences: Preferences): List<EqProfile> {
        val raw = preferences[Keys.profilesJsonKey()] ?: return emptyList()
        return try {
            Json.decodeFromString(ListSerializer(EqProfile.serializer()), raw)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * As with the saved profiles, a list that can't be read gives an empty list.
     */
    private fun autoEqProfilesOf(preferences: Preferences): List<AutoEqProfile> {
        val raw = preferences[Keys.autoEqJsonKey()] ?: return emptyList()
        return try {
            Json.decodeFromString(ListSerializer(AutoEqProfile.serializer()), raw)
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
        /**
         * Used by bandLevelRange when no attached engine has bands.
         */
        val DEFAULT_LEVEL_RANGE = -15f..15f
        /**
         * Given to the flat profile that band edits start from when nothing is stored.
         */
        const val CUSTOM_PROFILE_NAME = "Custom"
        const val NO_AUDIO_SESSION = -4
        // The single compressor band reaches up to the top of hearing; 1e-5 is -100 dB.
        const val FULL_BAND_HZ = 20000f
        /**
         * The floor for attenuation: at a full turn, 1 - balance is 0, whose logarithm has no
         * value, so the channel gets -100 dB instead.
         */
        const val SILENCE = 1e-5f

        // The platform dynamics processing's compressor defaults, and the sliders' ranges.
        const val COMPRESSOR_ATTACK_MS = 3f
        const val COMPRESSOR_RELEASE_MS = 80f
        const val COMPRESSOR_KNEE = 0f
        const val COMPRESSOR_NOISE_GATE = -90f
        const val COMPRESSOR_GAIN = 0f
        const val COMPRESSOR_RATIO = 1f
        const val COMPRESSOR_THRESHOLD = -45f
        /**
         * setCompressor clamps to these ranges, and each default above lies inside its range.
         */
        val COMPRESSOR_ATTACK_RANGE = .1f..100f
        val COMPRESSOR_RELEASE_RANGE = 1f..1000f
        val COMPRESSOR_KNEE_RANGE = 0f..24f
        val COMPRESSOR_NOISE_GATE_RANGE = -90f..0f
        val COMPRESSOR_GAIN_RANGE = -20f..20f
        val COMPRESSOR_RATIO_RANGE = 1f..20f
        val COMPRESSOR_THRESHOLD_RANGE = -60f..0f

        // The platform dynamics processing's limiter defaults, and the sliders' ranges.
        const val LIMITER_ATTACK_MS = 1f
        const val LIMITER_RELEASE_MS = 60f
        const val LIMITER_POST_GAIN = 0f
        const val LIMITER_RATIO = 10f
        const val LIMITER_THRESHOLD = -2f
        /**
         * setLimiter clamps to these ranges, and each limiter default above lies inside its range.
         */
        val LIMITER_ATTACK_RANGE = .1f..100f
        val LIMITER_RELEASE_RANGE = 1f..1000f
        val LIMITER_POST_GAIN_RANGE = -20f..20f
        val LIMITER_RATIO_RANGE = 1f..20f
        val LIMITER_THRESHOLD_RANGE = -60f..0f
    }
}
