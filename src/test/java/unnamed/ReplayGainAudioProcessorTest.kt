/*
 * Feeds 16-bit and 24-bit mono PCM through ReplayGainAudioProcessor and checks the scaled samples
 * for the track, album and off modes. Each processor gets its mode and preamp first. Then come a
 * media-item change for the URI the ReplayGainCache entry is keyed by, then configure, then flush,
 * all before any input is queued.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import com.velmelio.booming.data.model.replaygain.ReplayGain
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ReplayGainAudioProcessorTest {
    private val fileUri = Uri.parse("file:///music/a.flac")

    private fun processor(mode: ReplayGainMode, preAmp: Float, encoding: Int) = ReplayGainAudioProcessor().apply {
        this.mode = mode
        this.preAmp = preAmp
        val timeline = SinglePeriodTimeline(C.TIME_UNSET, true, false, false, null, MediaItem.fromUri(fileUri))
        onMediaItemChanged(PlaybackEvent(timeline, timeline.getUidOfPeriod(0)))
        configure(AudioProcessor.AudioFormat(44100, 1, encoding))
        flush()
    }

    private fun process16(processor: ReplayGainAudioProcessor, vararg samples: Int): IntArray {
        val input = ByteBuffer.allocateDirect(samples.size * 2).order(ByteOrder.nativeOrder())
        samples.forEach { input.putShort(it.toShort()) }
        input.flip()
        processor.queueInput(input)
        val output = processor.output
        return IntArray(output.remaining() / 2) { output.getShort().toInt() }
    }

    private fun process24(processor: ReplayGainAudioProcessor, vararg samples: Int): IntArray {
        val input = ByteBuffer.allocateDirect(samples.size * 3).order(ByteOrder.nativeOrder())
        // Each sample is written as three bytes, low byte first, so -400000 goes in as its low 24
        // bits in two's complement.
        samples.forEach { input.put(it.toByte()).put((it shr 8).toByte()).put((it shr 16).toByte()) }
        input.flip()
        processor.queueInput(input)
        val output = processor.output
        return IntArray(output.remaining() / 3) {
            (output.get().toInt() and 0xFF) or ((output.get().toInt() and 0xFF) shl 8) or (output.get().toInt() shl 16)
        }
    }

    // Decibels round a little either way, so a sample may land one off.
    private fun assertNear(expected: IntArray, actual: IntArray) {
        assertEquals(expected.size, actual.size)
        expected.indices.forEach { assertEquals(expected[it].toDouble(), actual[it].toDouble(), 1.0) }
    }

    @Test
    fun trackAndAlbumModeWithPreampAndPeakLimitingOn16And24BitPcm() {
        // Track: -12 dB gain with a +6 dB preamp halves; album: +12 dB is held to +6 dB by a 0.5 peak.
        ReplayGainCache.entries[fileUri] = ReplayGain(-12.0412f, 1f, 12.0412f, 0.5f)

        // -12.0412 dB plus the 6.0206 dB preamp is -6.0206 dB, a factor of about 0.5, so 1000
        // becomes 500.
        assertNear(intArrayOf(500, -500), process16(processor(ReplayGainMode.Track, 6.0206f, C.ENCODING_PCM_16BIT), 1000, -1000))
        // The factor of 2 turns 1000 into 2000. For 30000 the factor gives 60000, which is above
        // 32767, so the sample is clipped to Short.MAX_VALUE.
        assertNear(intArrayOf(2000, Short.MAX_VALUE.toInt()), process16(processor(ReplayGainMode.Album, 0f, C.ENCODING_PCM_16BIT), 1000, 30000))
        // Off ignores the gain and the preamp alike, so the samples pass unchanged.
        assertNear(intArrayOf(1000, -1000), process16(processor(ReplayGainMode.Off, 6.0206f, C.ENCODING_PCM_16BIT), 1000, -1000))

        assertNear(intArrayOf(-200000), process24(processor(ReplayGainMode.Track, 6.0206f, C.ENCODING_PCM_24BIT), -400000))
        // The same factor of 2 gives 800000, while 16000000 is above the 24-bit maximum of 8388607
        // and is clipped there.
        assertNear(intArrayOf(800000, (1 shl 23) - 1), process24(processor(ReplayGainMode.Album, 0f, C.ENCODING_PCM_24BIT), 400000, 8000000))
    }
}
