/*
 * Adapts the equalizer manager for the screen: every stored setting is mirrored as an eagerly
 * shared StateFlow. Single-value actions launch one call on the manager in viewModelScope.
 * Settings with several fields go through change, which holds a mutex while it reads the stored
 * state and writes back a merged copy. AutoEq search and sync results live in two private flows
 * this class owns and exposes read-only. Profile import, export and sharing all use one lenient
 * Json instance, so exported text reads back through importProfiles.
 */
package com.velmelio.booming.ui.screen.equalizer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelio.booming.R
import com.velmelio.booming.core.model.equalizer.BalanceState
import com.velmelio.booming.core.model.equalizer.BassBoostState
import com.velmelio.booming.core.model.equalizer.CompressorState
import com.velmelio.booming.core.model.equalizer.EqProfile
import com.velmelio.booming.core.model.equalizer.EqState
import com.velmelio.booming.core.model.equalizer.LimiterState
import com.velmelio.booming.core.model.equalizer.LoudnessGainState
import com.velmelio.booming.core.model.equalizer.ReplayGainState
import com.velmelio.booming.core.model.equalizer.TempoState
import com.velmelio.booming.core.model.equalizer.VirtualizerState
import com.velmelio.booming.core.model.equalizer.VolumeState
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import com.velmelio.booming.playback.equalizer.EqualizerManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.AudioDeviceMonitor
import unnamed.AutoEqEntity
import unnamed.ContentResolverHelper

/**
 * The equalizer screen's state and actions. The screen launches the profile actions itself, as
 * the EqualizerViewModel$...$1 job bodies, which run the suspending members here; those members
 * are named apart from the jobs so that no class the compiler makes for them takes a job's name.
 */
class EqualizerViewModel(
    private val equalizerManager: EqualizerManager,
    audioDeviceMonitor: AudioDeviceMonitor,
    private val contentResolverHelper: ContentResolverHelper
) : ViewModel() {

    /** The output the sound goes to, which the settings here apply to. */
    val outputDevice = audioDeviceMonitor.currentDevice

    /** The output's own volume, as the system sets it. */
    val outputVolume = audioDeviceMonitor.volume

    /**
     * Started eagerly so a value is ready before the screen collects. Until the manager emits, the
     * state has both flags false and the default band count.
     */
    val eqState: StateFlow<EqState> = equalizerManager.eqState.stateIn(
        viewModelScope, SharingStarted.Eagerly, EqState(false, false, EqualizerManager.DEFAULT_BAND_COUNT)
    )

    /**
     * Shows as an empty list until the manager's first list arrives; the same holds for the AutoEq
     * list below.
     */
    val profiles: StateFlow<List<EqProfile>> =
        equalizerManager.profiles.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val autoEqProfiles: StateFlow<List<AutoEqProfile>> =
        equalizerManager.autoEqProfiles.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Null until a profile has been put on the bands. */
    val currentProfile: StateFlow<EqProfile?> =
        equalizerManager.currentProfile.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Fire-and-forget: the call runs in viewModelScope and is cancelled with the view model.
     * Nothing here waits for it. The other single-value setters below follow the same pattern.
     */
    fun setEqualizerEnabled(enabled: Boolean) {
        viewModelScope.launch { equalizerManager.setEqualizerEnabled(enabled) }
    }

    /** A band's level in decibels; the bands then hold a custom profile. */
    fun setBandLevel(band: Int, level: Float) {
        // Launched outside the change lock, so band moves never wait behind a compressor, limiter
        // or tempo update.
        viewModelScope.launch { equalizerManager.setBandLevel(band, level) }
    }

    /** For the system's equalizer panel, which adjusts the session itself. */
    val audioSessionId: Int
        get() = equalizerManager.audioSessionId

    /**
     * The centre frequencies for a given band count come straight from the manager; nothing is
     * computed or cached here.
     */
    fun bandCentres(count: Int): List<Float> = equalizerManager.bandCentres(count)

    /**
     * Read from the manager on every access rather than stored.
     */
    val bandLevelRange: ClosedFloatingPointRange<Float>
        get() = equalizerManager.bandLevelRange

    // One change at a time: each reads the values the one before it stored, so that none is lost.
    private val changes = Mutex()

    /**
     * Each call launches its own coroutine, which then waits on the mutex, so blocks run one after
     * another. The kotlinx Mutex is fair, so blocks run in the order they reached the lock.
     */
    private fun change(block: suspend () -> Unit) {
        // withLock releases the lock even when block throws, so one failed change does not stall
        // the ones queued after it.
        viewModelScope.launch { changes.withLock { block() } }
    }

    /** Null until the stored values have been read. */
    val bassBoost: StateFlow<BassBoostState?> =
        equalizerManager.bassBoost.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Changes only the values given; the others keep their stored values. */
    fun updateBassBoost(enabled: Boolean? = null, strength: Float? = null) {
        change {
            // first() takes the manager's latest stored state, not this class's bassBoost flow,
            // which may still be null. A null argument keeps the stored value:
            // updateBassBoost(strength = 0.5f) with stored enabled true calls setBassBoost(true,
            // 0.5f).
            val current = equalizerManager.bassBoost.first()
            equalizerManager.setBassBoost(enabled ?: current.enabled, strength ?: current.strength)
        }
    }

    /** Null until the stored values have been read. */
    val virtualizer: StateFlow<VirtualizerState?> =
        equalizerManager.virtualizer.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Changes only the values given; the others keep their stored values. */
    fun updateVirtualizer(enabled: Boolean? = null, strength: Float? = null) {
        change {
            val current = equalizerManager.virtualizer.first()
            // The read happens inside the lock, so a toggle and a strength drag sent together both
            // survive: the second reads what the first stored.
            equalizerManager.setVirtualizer(enabled ?: current.enabled, strength ?: current.strength)
        }
    }

    /** Null until the stored values have been read. */
    val loudness: StateFlow<LoudnessGainState?> = equalizerManager.loudness.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Changes only the values given; the others keep their stored values. */
    fun updateLoudness(enabled: Boolean? = null, gain: Float? = null) {
        change {
            val current = equalizerManager.loudness.first()
            equalizerManager.setLoudness(enabled ?: current.enabled, gain ?: current.gain)
        }
    }

    fun setLoudnessLimit(limited: Boolean) {
        viewModelScope.launch { equalizerManager.setLoudnessLimit(limited) }
    }

    fun setPresetsEnabled(enabled: Boolean) {
        viewModelScope.launch { equalizerManager.setPresetEnabled(enabled) }
    }

    /** Null until the stored values have been read. */
    val replayGain: StateFlow<ReplayGainState?> =
        equalizerManager.replayGain.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Changes only the values given; the others keep their stored values. */
    fun updateReplayGain(mode: ReplayGainMode? = null, preamp: Float? = null, preampWithoutGain: Float? = null) {
        change {
            val current = equalizerManager.replayGain.first()
            // Each of the three values falls back on its own, so updateReplayGain(preamp = 2f)
            // keeps the stored mode and the no-gain preamp.
            equalizerManager.setReplayGain(mode ?: current.mode, preamp ?: current.preamp, preampWithoutGain ?: current.preampWithoutGain)
        }
    }

    /** Null until the stored value has been read. */
    val balance: StateFlow<BalanceState?> =
        equalizerManager.balance.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setBalance(balance: Float) {
        viewModelScope.launch { equalizerManager.setBalance(balance) }
    }

    /** Null until the stored values have been read. */
    val compressor: StateFlow<CompressorState?> =
        equalizerManager.compressor.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Changes only the compressor values given; the others keep their stored values. */
    fun updateCompressor(
        enabled: Boolean? = null,
        attackTimeMs: Float? = null,
        releaseTimeMs: Float? = null,
        kneeWidth: Float? = null,
        noiseGateThreshold: Float? = null,
        preGain: Float? = null,
        postGain: Float? = null,
        ratio: Float? = null,
        expanderRatio: Float? = null,
        threshold: Float? = null
    ) {
        change {
            // copy keeps every compressor field not listed below, so only the ten named fields can
            // change through this call.
            val current = equalizerManager.compressor.first()
            equalizerManager.setCompressor(
                current.copy(
                    enabled = enabled ?: current.enabled,
                    attackTimeMs = attackTimeMs ?: current.attackTimeMs,
                    releaseTimeMs = releaseTimeMs ?: current.releaseTimeMs,
                    kneeWidth = kneeWidth ?: current.kneeWidth,
                    noiseGateThreshold = noiseGateThreshold ?: current.noiseGateThreshold,
                    preGain = preGain ?: current.preGain,
                    postGain = postGain ?: current.postGain,
                    ratio = ratio ?: current.ratio,
                    expanderRatio = expanderRatio ?: current.expanderRatio,
                    threshold = threshold ?: current.threshold
                )
            )
        }
    }

    /** Null until the stored values have been read. */
    val limiter: StateFlow<LimiterState?> =
        equalizerManager.limiter.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Changes only the limiter values given; the others keep their stored values. */
    fun updateLimiter(
        enabled: Boolean? = null,
        attackTimeMs: Float? = null,
        releaseTimeMs: Float? = null,
        postGain: Float? = null,
        ratio: Float? = null,
        threshold: Float? = null
    ) {
        change {
            val current = equalizerManager.limiter.first()
            equalizerManager.setLimiter(
                current.copy(
                    enabled = enabled ?: current.enabled,
                    attackTimeMs = attackTimeMs ?: current.attackTimeMs,
                    releaseTimeMs = releaseTimeMs ?: current.releaseTimeMs,
                    postGain = postGain ?: current.postGain,
                    ratio = ratio ?: current.ratio,
                    threshold = threshold ?: current.threshold
                )
            )
        }
    }

    /** The limiter section's reset button. */
    fun resetLimiter() {
        // Shares the lock with updateLimiter. An update queued before the reset runs first, and
        // one queued after reads the reset values, so the reset can't be undone by a stale read.
        change { equalizerManager.resetLimiter() }
    }

    /**
     * Written only by syncAutoEq; the screen sees it through autoEqSyncState, which can't be set
     * from outside.
     */
    private val autoEqSync = MutableStateFlow<AutoEqSyncState>(AutoEqSyncState.Idle)
    val autoEqSyncState: StateFlow<AutoEqSyncState> = autoEqSync.asStateFlow()

    /**
     * Holds the last finished search's matches; only searchAutoEq writes it.
     */
    private val autoEqFound = MutableStateFlow<List<AutoEqEntity>>(emptyList())
    val autoEqResults: StateFlow<List<AutoEqEntity>> = autoEqFound.asStateFlow()

    /** Fetches the AutoEq listing again; a sync already running is left to finish. */
    fun syncAutoEq() {
        // The state is checked and set on the calling thread before the IO coroutine starts, so a
        // second call from the same thread during a sync returns here instead of starting another
        // fetch.
        if (autoEqSync.value is AutoEqSyncState.Syncing) return
        autoEqSync.value = AutoEqSyncState.Syncing()
        viewModelScope.launch(Dispatchers.IO) {
            // The try expression's value becomes the new state, so a sync that ends normally or
            // with an ordinary exception always leaves Syncing.
            autoEqSync.value = try {
                AutoEqSyncState.Success(equalizerManager.presetRepository.syncAutoEq())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other error ends the sync as Failed with the exception's message, which may
                // be null.
                AutoEqSyncState.Failed(e.message)
            }
        }
    }

    /** An empty query clears the results. */
    fun searchAutoEq(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // isBlank also covers whitespace-only text, so a query of spaces clears the results
            // without a search.
            autoEqFound.value = if (query.isBlank()) emptyList() else equalizerManager.presetRepository.searchAutoEq(query)
        }
    }

    /** A search result's correction, for the name dialog; null when it can't be fetched. */
    suspend fun loadAutoEqProfile(entity: AutoEqEntity): AutoEqProfile? = try {
        // Like syncAutoEq, this lets cancellation through and turns any other exception into null,
        // so callers only handle a missing profile.
        equalizerManager.presetRepository.fetchAutoEq(entity)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /** A GraphicEQ file picked on the device, named after the file; null when it holds no curve. */
    suspend fun readAutoEqFile(uri: Uri): AutoEqProfile? {
        // An unreadable document gives null before any parsing.
        val text = contentResolverHelper.readText(uri) ?: return null
        // Keeps the last path segment's text after its final slash, then strips a trailing ".txt",
        // then a trailing " GraphicEQ". For a segment ending "Download/Foo GraphicEQ.txt" the name
        // is "Foo". A null segment gives an empty name.
        val name = uri.lastPathSegment.orEmpty().substringAfterLast('/').removeSuffix(".txt").removeSuffix(" GraphicEQ")
        return AutoEqProfile.fromGraphicEq(name, text)
    }

    /**
     * These one-line members only forward to the manager; the job bodies and the screen call them
     * from coroutines.
     */
    suspend fun applyAutoEqProfile(profile: AutoEqProfile) = equalizerManager.applyAutoEqProfile(profile)

    suspend fun deleteAutoEqProfile(profile: AutoEqProfile) = equalizerManager.deleteAutoEqProfile(profile)

    suspend fun applyBandCount(count: Int) = equalizerManager.setBandCount(count)

    suspend fun saveProfile(name: String) = equalizerManager.saveProfile(name)

    suspend fun applyProfile(profile: EqProfile) = equalizerManager.applyProfile(profile)

    /**
     * The profile dialog's confirm: the profile takes the name typed. The set the dialog hands on
     * with it is not read here.
     */
    suspend fun applyProfileEdit(name: String, profile: EqProfile, selection: Set<*>) {
        // Comparing first means that confirming the dialog unchanged makes no call to the manager.
        if (name != profile.name) equalizerManager.renameProfile(profile, name)
    }

    /** Deletes a saved profile and says so. */
    suspend fun removeProfile(profile: EqProfile, context: Context) {
        // The delete comes before the notice, so the toast appears only after deleteProfile
        // returns without throwing. The name shown is read from the object passed in.
        equalizerManager.deleteProfile(profile)
        // A Toast must be made on the main thread, and this suspending member may run on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, context.getString(R.string.profile_deleted, profile.name), Toast.LENGTH_SHORT).show()
        }
    }

    /** Keeps an AutoEq headphone profile under the name typed. The flag is not read here. */
    suspend fun saveAutoEqProfile(flag: Boolean, name: String, profile: AutoEqProfile) =
        equalizerManager.addAutoEqProfile(profile.copy(name = name))

    /** Writes profiles as JSON (the form they are saved in) to a document; false when it can't. */
    suspend fun exportProfiles(uri: Uri, exported: List<EqProfile>): Boolean =
        contentResolverHelper.writeText(uri, profilesJson.encodeToString(ListSerializer(EqProfile.serializer()), exported))

    /** Reads profiles exported before and saves them; the number saved, 0 when none could be read. */
    suspend fun importProfiles(uri: Uri): Int {
        // A document that can't be read counts as nothing imported.
        val text = contentResolverHelper.readText(uri) ?: return 0
        // Uses the same lenient Json as exportProfiles and shareProfiles, so their output reads
        // back here, including fields this version doesn't know.
        val imported = try {
            profilesJson.decodeFromString(ListSerializer(EqProfile.serializer()), text)
        } catch (e: IllegalArgumentException) {
            // kotlinx.serialization reports malformed JSON or a wrong shape as a
            // SerializationException, which extends IllegalArgumentException. A bad file therefore
            // returns 0 instead of throwing.
            return 0
        }
        // An empty list skips the manager call. The count is the decoded list's size, so "[]"
        // gives 0 and a file of three profiles gives 3.
        if (imported.isNotEmpty()) equalizerManager.importProfiles(imported)
        return imported.size
    }

    /** Offers profiles, as the JSON an import reads, to the apps that take shared text. */
    fun shareProfiles(context: Context, shared: List<EqProfile>) {
        // The JSON goes out as the text itself, not as a file, so the receiving app gets the same
        // string exportProfiles would write.
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/json")
            .putExtra(Intent.EXTRA_TEXT, profilesJson.encodeToString(ListSerializer(EqProfile.serializer()), shared))
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that isn't an activity.
        context.startActivity(
            Intent.createChooser(send, context.getString(R.string.share_profiles)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Null until the stored values have been read. */
    val tempo: StateFlow<TempoState?> = equalizerManager.tempo.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Null until the stored value has been read. */
    val volume: StateFlow<VolumeState?> = equalizerManager.volume.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setVolume(volume: Float) {
        viewModelScope.launch { equalizerManager.setVolume(volume) }
    }

    /** Changes only the values given; the others keep their stored values. */
    fun updateTempo(speed: Float? = null, pitch: Float? = null, isFixedPitch: Boolean? = null) {
        change {
            // The three tempo values fall back one by one, so changing speed alone keeps the pitch
            // and whether it is fixed.
            val current: TempoState = equalizerManager.tempo.first()
            equalizerManager.setTempo(
                speed ?: current.speed,
                pitch ?: current.pitch,
                isFixedPitch ?: current.isFixedPitch
            )
        }
    }

    /**
     * One instance serves export, import and share, so all three agree on the format.
     */
    private companion object {
        // Files from other versions may carry fields this one doesn't know.
        val profilesJson = Json { ignoreUnknownKeys = true }
    }
}
