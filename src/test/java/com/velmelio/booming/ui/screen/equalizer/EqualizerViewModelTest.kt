/*
 * Tests EqualizerViewModel against a real EqualizerManager that is wired by hand. The manager gets
 * an in-memory Room database, an AudioDeviceMonitor, SoundSettings, and a PresetRepository whose
 * gitHubApiUrl is the AutoEqStandIn's baseUrl. JUnit builds these fields anew for each test, so
 * every test starts with no profiles and an empty AutoEq file map; stop closes both after the
 * test. The view model's calls finish their work on the main looper, so tests call waitFor before
 * reading the manager's flows.
 */
package com.velmelio.booming.ui.screen.equalizer

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.data.repository.PresetRepository
import com.velmelio.booming.playback.equalizer.EqualizerManager
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioDeviceMonitor
import unnamed.AutoEqEntity
import unnamed.ContentResolverHelper
import unnamed.EqualizerSetter
import stubs.AutoEqStandIn
import unnamed.ReplayGainAudioProcessor
import unnamed.SoundSettings

@RunWith(RobolectricTestRunner::class)
class EqualizerViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val autoEq = AutoEqStandIn().start() as AutoEqStandIn
    private val database = Room.inMemoryDatabaseBuilder(context, BoomingDatabase::class.java).build()
    private val devices = AudioDeviceMonitor(context)
    private val manager = EqualizerManager(context, SoundSettings(context), ReplayGainAudioProcessor(),
        PresetRepository(database.autoEqDao, gitHubApiUrl = autoEq.baseUrl), devices)
    private val viewModel = EqualizerViewModel(manager, devices, ContentResolverHelper(context.contentResolver))

    // The screen's jobs finish on the main looper, which the test runs by hand.
    private fun waitFor(condition: suspend () -> Boolean) = runBlocking {
        withTimeout(10_000) {
            while (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
    }

    @After
    fun stop() {
        autoEq.stop()
        database.close()
    }

    @Test
    fun exportedProfileComesBackAfterDeletion() {
        runBlocking {
            // One band is raised before saving, so the profile's levels are not flat and the
            // comparison after the import covers them.
            manager.setBandLevel(2, 4f)
            viewModel.saveProfile("Warm")
        }
        val saved = runBlocking { manager.profiles.first().single() }
        val uri = Uri.fromFile(File(context.cacheDir, "profiles.json"))
        assertTrue(runBlocking { viewModel.exportProfiles(uri, listOf(saved)) })

        // The delete goes through DeleteProfileAction, so its end is waited for, not assumed.
        DeleteProfileAction(viewModel, context, saved).invoke()
        waitFor { manager.profiles.first().isEmpty() }

        // importProfiles returns how many profiles it read, here one; the equality after it means
        // the profile came back unchanged.
        assertEquals(1, runBlocking { viewModel.importProfiles(uri) })
        assertEquals(listOf(saved), runBlocking { manager.profiles.first() })
    }

    @Test
    fun editedProfileTakesTheNameTyped() {
        runBlocking { viewModel.saveProfile("Warm") }
        val saved = runBlocking { manager.profiles.first().single() }
        // With this byte, ProfileActionHandler is expected to rename the saved profile to the
        // typed name.
        ProfileActionHandler(viewModel, saved, 1.toByte()).invoke("Warmer", emptySet<Any>())
        waitFor { manager.profiles.first().single().name == "Warmer" }
    }

    @Test
    fun limiterResetKeepsTheSwitchAndRestoresTheDefaults() {
        // -100 lies below the limiter's range, and the test expects it to be stored as -60.
        viewModel.updateLimiter(enabled = true, threshold = -100f)
        waitFor { manager.limiter.first().enabled }
        assertEquals(-60f, runBlocking { manager.limiter.first() }.threshold)

        // resetLimiter must restore LIMITER_THRESHOLD and leave enabled as true.
        viewModel.resetLimiter()
        waitFor { manager.limiter.first().threshold == EqualizerManager.LIMITER_THRESHOLD }
        assertTrue(runBlocking { manager.limiter.first() }.enabled)
    }

    @Test
    fun compressorSlidersChangeOneValueEachWithinItsRange() {
        // The test expects number 1 to switch the compressor on, number 5 to set its ratio and
        // number 4 its threshold.
        EqualizerSetter(viewModel, 1).invoke(true)
        waitFor { manager.compressor.first().enabled }
        // 30 lies past the ratio range, so the ratio ends at the range's upper bound.
        EqualizerSetter(viewModel, 5).invoke(30f)
        waitFor { manager.compressor.first().ratio == EqualizerManager.COMPRESSOR_RATIO_RANGE.endInclusive }
        EqualizerSetter(viewModel, 4).invoke(-10f)
        waitFor { manager.compressor.first().threshold == -10f }
        val compressor = runBlocking { manager.compressor.first() }
        assertTrue(compressor.enabled)
        // The attack time was never set, so it must still be COMPRESSOR_ATTACK_MS: each setter
        // changes only its own value.
        assertEquals(EqualizerManager.COMPRESSOR_ATTACK_MS, compressor.attackTimeMs)
    }

    @Test
    fun changesMadeAtOnceAreAllKept() {
        // Four changes go in without waiting, two on each of two flows.
        EqualizerSetter(viewModel, 4).invoke(-10f)
        EqualizerSetter(viewModel, 5).invoke(4f)
        viewModel.updateTempo(speed = 1.5f)
        viewModel.updateTempo(pitch = .8f)
        // The test waits for the last change on each flow and then checks the first, which shows
        // that no later update overwrote an earlier one from stale state.
        waitFor { manager.compressor.first().ratio == 4f && manager.tempo.first().pitch == .8f }
        assertEquals(-10f, runBlocking { manager.compressor.first() }.threshold)
        assertEquals(1.5f, runBlocking { manager.tempo.first() }.speed)
    }

    @Test
    fun loudnessGainAndItsLimiterAreSwitchedApart() {
        // Number 19 switches loudness on while supported stays false; number 21 then sets
        // supported without switching enabled off.
        EqualizerSetter(viewModel, 19).invoke(true)
        waitFor { manager.loudness.first().enabled }
        assertFalse(runBlocking { manager.loudness.first() }.supported)
        EqualizerSetter(viewModel, 21).invoke(true)
        waitFor { manager.loudness.first().supported }
        assertTrue(runBlocking { manager.loudness.first() }.enabled)
    }

    @Test
    fun confirmingTheBandCountClosesTheDialogAndFlattensTheBands() {
        val showDialog = mutableStateOf(true)
        val error = mutableStateOf<String?>("Too many bands")
        // The action closes the dialog and clears the error at once; the band count is then set in
        // the background.
        SetBandCountAction(viewModel, 10, showDialog, error).invoke()

        assertFalse(showDialog.value)
        assertNull(error.value)
        waitFor { manager.eqState.first().preferredBandCount == 10 }
        // The current profile also gets ten bands.
        assertEquals(10, runBlocking { manager.currentProfile.first().numberOfBands })
    }

    @Test
    fun syncedAutoEqListingIsSearchable() {
        autoEq.files += listOf(
            "results/oratory1990/over-ear/Sennheiser HD 650/Sennheiser HD 650 GraphicEQ.txt",
            "results/oratory1990/over-ear/Sennheiser HD 650/Sennheiser HD 650 ParametricEQ.txt",
            "results/crinacle/GRAS 43AG-7 in-ear/Moondrop Aria/Moondrop Aria GraphicEQ.txt",
            "README.md").associateWith { "" }
        viewModel.syncAutoEq()
        // Four paths give Success(2): the README is not a profile, and only two headphones appear
        // among the rest.
        waitFor { viewModel.autoEqSyncState.value !is AutoEqSyncState.Syncing }
        assertEquals(AutoEqSyncState.Success(2), viewModel.autoEqSyncState.value)

        viewModel.searchAutoEq("aria")
        waitFor { viewModel.autoEqResults.value.isNotEmpty() }
        val aria = viewModel.autoEqResults.value.single()
        // The source, rig and form come from the path: results/crinacle/GRAS 43AG-7 in-ear gives
        // crinacle, and its next folder splits into GRAS 43AG-7 and in-ear.
        assertEquals(listOf("crinacle", "GRAS 43AG-7", "in-ear"), listOf(aria.source, aria.rig, aria.form))
    }

    @Test
    fun importedAutoEqProfileIsKeptAndPutOnTheBands() {
        val path = "results/oratory1990/over-ear/Sennheiser HD 650/Sennheiser HD 650 GraphicEQ.txt"
        // Three points: +6 dB at 20 Hz, 0 dB at 1 kHz and -6 dB at 20 kHz.
        autoEq.files[path] = "GraphicEQ: 20 6; 1000 0; 20000 -6\n"
        val entity = AutoEqEntity(1, "Sennheiser HD 650", "oratory1990", "", "over-ear", "Sennheiser HD 650", path)
        // loadAutoEqProfile fetches the file at the entity's path; the !! fails the test if it
        // returns null.
        val fetched = runBlocking { viewModel.loadAutoEqProfile(entity) }!!

        // The handler is expected to keep the fetched profile under the typed name.
        ProfileActionHandler(viewModel, fetched, 0.toByte()).invoke("My HD 650", false)
        waitFor { manager.autoEqProfiles.first().isNotEmpty() }
        val kept = runBlocking { manager.autoEqProfiles.first() }.single()
        assertEquals("My HD 650", kept.name)

        runBlocking { viewModel.applyAutoEqProfile(kept) }
        // Five bands spread over 31 Hz..16 kHz: the middle one sits near 704 Hz, between 1 kHz's 0 dB
        // and 20 Hz's 6 dB.
        val levels = runBlocking { manager.currentProfile.first() }.levels
        assertEquals(5, levels.size)
        // Gains fall as frequency rises, so the lowest band sits highest, the top band sits below
        // zero, and the middle band, between 20 Hz and 1 kHz, stays above zero.
        assertTrue(levels[0] > levels[2] && levels[2] > 0f && levels[4] < 0f)
    }

    @Test
    fun localGraphicEqFileIsReadUnderItsName() {
        val file = File(context.cacheDir, "Moondrop Aria GraphicEQ.txt")
        // The points are out of order, and one entry can't be read.
        file.writeText("GraphicEQ: 1000 -1.5; 20 2.5; bad\n")
        // The result is sorted by frequency, bad is dropped, and the name is the file name without
        // GraphicEQ.txt.
        val profile = runBlocking { viewModel.readAutoEqFile(Uri.fromFile(file)) }!!
        assertEquals("Moondrop Aria", profile.name)
        assertEquals(listOf(20f, 1000f), profile.frequencies)
        assertEquals(listOf(2.5f, -1.5f), profile.gains)
    }
}
