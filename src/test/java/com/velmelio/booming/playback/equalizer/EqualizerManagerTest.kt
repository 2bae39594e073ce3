/*
 * Tests EqualizerManager on its own, built from SoundSettings, a ReplayGainAudioProcessor, a
 * PresetRepository over a fresh in-memory database and an AudioDeviceMonitor. Settings go in
 * through its setters and are read back from its flows. After attach(sessionId), they are also
 * checked against the platform effects the manager creates: an Equalizer reached through its
 * engine, a BassBoost, and a DynamicsProcessing with a limiter, a multiband compressor and
 * per-channel input gain. Attached effects are expected to stay off until
 * setEqualizerEnabled(true).
 */
package com.velmelio.booming.playback.equalizer

import android.media.audiofx.Equalizer
import androidx.room.Room
import com.velmelio.booming.core.model.equalizer.CompressorState
import com.velmelio.booming.core.model.equalizer.ReplayGainState
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_ATTACK_RANGE
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_GAIN_RANGE
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_KNEE_RANGE
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_NOISE_GATE_RANGE
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_RATIO_RANGE
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_RELEASE_RANGE
import com.velmelio.booming.playback.equalizer.EqualizerManager.Companion.COMPRESSOR_THRESHOLD_RANGE
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import com.velmelio.booming.data.repository.PresetRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import unnamed.AudioDeviceMonitor
import unnamed.ReplayGainAudioProcessor
import unnamed.SoundSettings

@RunWith(RobolectricTestRunner::class)
class EqualizerManagerTest {

    /**
     * Each call opens a new in-memory database, so every manager starts with no saved profiles.
     */
    private fun presetRepository() = PresetRepository(
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BoomingDatabase::class.java).build().autoEqDao)

    private fun newManager(): EqualizerManager {
        val context = RuntimeEnvironment.getApplication()
        return EqualizerManager(context, SoundSettings(context), ReplayGainAudioProcessor(), presetRepository(), AudioDeviceMonitor(context))
    }

    @Test
    fun switchingOnAndSettingABandReachesTheSessionEqualizer() = runBlocking {
        val manager = newManager()
        // attach creates the effects for audio session 7; without it, the engine has nothing to
        // check.
        manager.attach(7)
        manager.setEqualizerEnabled(true)
        manager.setBandLevel(1, 3.5f)

        assertTrue(manager.eqState.first().isUsable)
        assertEquals(3.5f, manager.currentProfile.first().levels[1])
        // The Equalizer sits in a private field of the engine, so it is read by reflection.
        val equalizer = ReflectionHelpers.getField<Equalizer>(manager.engine, "equalizer")
        assertTrue(equalizer.enabled)
        // Equalizer band levels are in millibels, so 3.5 dB times 100 gives 350.
        assertEquals(350.toShort(), equalizer.getBandLevel(1))
    }

    @Test
    fun savedProfilesAreRenamedAppliedAndDeleted() = runBlocking {
        val manager = newManager()
        manager.setBandLevel(0, -2f)
        // The profile keeps the levels at the time of saving, with band 0 at -2 dB; the later
        // change to 4 dB does not go into it.
        manager.saveProfile("Rock")
        manager.setBandLevel(0, 4f)
        val rock = manager.profiles.first().single()
        // The list is read again before applying, so the renamed profile is the one that gets
        // applied.
        manager.renameProfile(rock, "Mine")
        manager.applyProfile(manager.profiles.first().single())

        val applied = manager.currentProfile.first()
        assertEquals("Mine", applied.name)
        // Applying brings back -2 dB for band 0, replacing the unsaved 4 dB.
        assertEquals(-2f, applied.levels[0])
        manager.deleteProfile(applied)
        assertTrue(manager.profiles.first().isEmpty())
    }

    @Test
    fun effectsFollowTheEqualizerSwitch() = runBlocking {
        val manager = newManager()
        manager.attach(9)
        manager.setBassBoost(true, 2000f)
        manager.setBalance(-3f)
        manager.setVolume(.5f)
        // Some values here lie outside their ranges, and the expected results below show them
        // clamped.
        manager.setReplayGain(ReplayGainMode.Track, 20f, -3f)

        // Strength 2000 is expected to be held at 1000, the top of the platform BassBoost strength
        // range.
        assertEquals(1000f, manager.bassBoost.first().strength)
        // Balance -3 is held at -1, the far-left end.
        assertEquals(-1f, manager.balance.first().balance)
        assertEquals(.5f, manager.volume.first().volume)
        // The 20 dB pre-amp is held at 15 dB, while the mode and the default gain pass through
        // unchanged.
        assertEquals(ReplayGainState(ReplayGainMode.Track, 15f, -3f), manager.replayGain.first())
        // Bass boost waits for the equalizer to be switched on.
        assertFalse(manager.engine!!.bassBoost.enabled)
        manager.setEqualizerEnabled(true)
        assertTrue(manager.engine!!.bassBoost.enabled)
    }

    @Test
    fun replayGainSettingsReachTheProcessorWithoutAnEqualizer() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val processor = ReplayGainAudioProcessor()
        val manager = EqualizerManager(context, SoundSettings(context), processor, presetRepository(), AudioDeviceMonitor(context))
        // The processor is passed in directly, so its fields show the settings even though nothing
        // is attached.
        manager.setReplayGain(ReplayGainMode.Album, 4f, -2f)

        assertEquals(ReplayGainMode.Album, processor.mode)
        assertEquals(4f, processor.preAmp)
        assertEquals(-2f, processor.defaultGain)
    }

    @Test
    fun dynamicsSettingsReachTheSessionEffect() = runBlocking {
        val manager = newManager()
        manager.attach(11)
        manager.setEqualizerEnabled(true)
        manager.setLimiter(manager.limiter.first().copy(enabled = true, threshold = -6f, ratio = 4f))
        // Of these values, only threshold -30, ratio 3 and noise gate -70 are checked below, on
        // band 0 of channel 1.
        manager.setCompressor(CompressorState(true, 5f, COMPRESSOR_ATTACK_RANGE, 200f, COMPRESSOR_RELEASE_RANGE,
            6f, COMPRESSOR_KNEE_RANGE, -70f, COMPRESSOR_NOISE_GATE_RANGE, 2f, COMPRESSOR_GAIN_RANGE,
            -1f, COMPRESSOR_GAIN_RANGE, 3f, COMPRESSOR_RATIO_RANGE, 2f, COMPRESSOR_RATIO_RANGE, -30f, COMPRESSOR_THRESHOLD_RANGE))
        manager.setLoudness(true, 6f)
        manager.setBalance(.5f)

        // dynamics exists only after attach.
        val dynamics = manager.dynamics!!
        assertTrue(dynamics.enabled)
        val limiter = dynamics.getLimiterByChannelIndex(0)
        assertTrue(limiter.isEnabled)
        assertEquals(-6f, limiter.threshold)
        assertEquals(4f, limiter.ratio)
        // Channel 1 is checked here while the limiter was checked on channel 0, so the compressor
        // settings must reach the second channel too.
        val band = dynamics.getMbcBandByChannelIndex(1, 0)
        assertTrue(band.isEnabled)
        assertEquals(-30f, band.threshold)
        assertEquals(3f, band.ratio)
        assertEquals(-70f, band.noiseGateThreshold)
        // Turned halfway right, the left channel is halved (6.02 dB down) under the 6 dB loudness gain.
        assertEquals(-.02f, dynamics.getInputGainByChannelIndex(0), .001f)
        // The right channel keeps the whole 6 dB. 20·log10(0.5) ≈ -6.02 dB comes off the left
        // channel only, giving 6 - 6.02 = -0.02 there.
        assertEquals(6f, dynamics.getInputGainByChannelIndex(1))
    }

    @Test
    fun aSwitchedOffStageIsOff() = runBlocking {
        val manager = newManager()
        manager.attach(12)
        manager.setEqualizerEnabled(true)
        manager.setCompressor(manager.compressor.first().copy(enabled = true))
        // With the compressor on and the limiter off, each stage must follow its own switch inside
        // the one DynamicsProcessing.
        manager.setLimiter(manager.limiter.first().copy(enabled = false))

        val dynamics = manager.dynamics!!
        assertTrue(dynamics.getMbcByChannelIndex(0).isEnabled)
        assertFalse(dynamics.getLimiterByChannelIndex(0).isEnabled)
    }
}
