/*
 * Scales 16-bit or 24-bit PCM audio by a ReplayGain volume adjustment. onMediaItemChanged resolves
 * the current item's URI from the timeline and looks up its ReplayGain tags in ReplayGainCache.
 * Each queueInput call turns the mode, those tags, preAmp and defaultGain into a decibel gain
 * through getGain and processGain. It then writes the scaled samples into an output buffer the
 * same size as the input. A gain of zero passes the bytes through unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import com.velmelio.booming.data.model.replaygain.ReplayGain;
import com.velmelio.booming.data.model.replaygain.ReplayGainMode;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ReplayGainAudioProcessor extends BaseAudioProcessor {
    public ReplayGainMode mode = ReplayGainMode.Off;
    public float preAmp = 0f;
    public float defaultGain = 0f;
    /**
     * Volatile because onMediaItemChanged writes it while the audio path reads it; getGain copies
     * it to a local once per buffer, so one buffer uses one set of tags.
     */
    public volatile ReplayGain replayGain;

    /**
     * Reused scratch objects for the timeline lookups, so no Period or Window is allocated on each
     * media item change.
     */
    public final Timeline.Period period = new Timeline.Period();
    public final Timeline.Window window = new Timeline.Window();
    public Uri uri;

    public synchronized void onMediaItemChanged(PlaybackEvent events) {
        Object periodUid = events.periodUid;
        Timeline timeline = events.timeline;
        if (periodUid == null || timeline.isEmpty()) {
            uri = null;
        } else {
            // The period's windowIndex picks the window whose MediaItem holds the local URI that
            // serves as the cache key.
            int periodIndex = timeline.getPeriodByUid(periodUid, period).windowIndex;
            MediaItem mediaItem = timeline.getWindow(periodIndex, window, 0).mediaItem;
            MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            uri = localConfiguration != null ? localConfiguration.uri : null;
        }

        // When no URI is found, replayGain keeps whatever value it had before.
        if (uri != null) {
            replayGain = (ReplayGain) ReplayGainCache.entries.get(uri);
        }
    }

    // Returns null when the mode has no matching branch.
    private Float getGain() {
        ReplayGain replayGain = this.replayGain;
        if (replayGain != null) {
            switch (mode) {
                case Album:
                    // A stored gain of 0 or a peak of 1 counts as missing, so album mode falls
                    // back to the track values; Track mode below does the reverse.
                    float albumGain = replayGain.getAlbumGain() == 0f ? replayGain.getTrackGain() : replayGain.getAlbumGain();
                    float albumPeak = replayGain.getAlbumPeak() == 1f ? replayGain.getTrackPeak() : replayGain.getAlbumPeak();
                    return processGain(albumGain, albumPeak);
                case Track:
                    float trackGain = replayGain.getTrackGain() == 0f ? replayGain.getAlbumGain() : replayGain.getTrackGain();
                    float trackPeak = replayGain.getTrackPeak() == 1f ? replayGain.getAlbumPeak() : replayGain.getTrackPeak();
                    return processGain(trackGain, trackPeak);
                case Off:
                    return 0f;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return 0f;
    }

    private float processGain(float gain, float peak) {
        // A zero here means that neither album nor track gain was set, so defaultGain is returned
        // without preAmp or the peak cap.
        if (gain == 0f) {
            return defaultGain;
        } else {
            var processedGain = gain + preAmp;
            if (0.0f <= peak && peak <= 1.0f) {
                // scale gain to avoid clipping
                processedGain = Math.min(processedGain, (float) Math.log10(peak) * -20.0f);
            }
            return processedGain;
        }
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat audioFormatInfo) throws AudioProcessor.UnhandledAudioFormatException {
        // The output format equals the input format, so queueInput can size the output buffer from
        // the input's byte count.
        switch (audioFormatInfo.encoding) {
            case C.ENCODING_PCM_16BIT:
            case C.ENCODING_PCM_24BIT:
                return audioFormatInfo;
            default:
                throw new AudioProcessor.UnhandledAudioFormatException(audioFormatInfo);
        }
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        Float gain = getGain();
        if (gain == null) {
            return;
        }
        if (gain == 0f) {
            int remaining = inputBuffer.remaining();
            if (remaining > 0) {
                // Gain 0, which includes mode Off or no tags, copies the bytes as they are.
                ByteBuffer buffer = replaceOutputBuffer(remaining);
                buffer.put(inputBuffer);
                ((Buffer) buffer).flip();
            }
        } else {
            ByteBuffer buffer = replaceOutputBuffer(inputBuffer.remaining());
            buffer.getClass();

            // Converts decibels to a linear factor: -6 dB gives about 0.501, so a 16-bit sample of
            // 10000 becomes 5011.
            double scale = Math.pow(10.0, gain / 20.0);
            switch (inputAudioFormat.encoding) {
                case C.ENCODING_PCM_16BIT:
                    while (inputBuffer.hasRemaining()) {
                        int adjusted = (int) (inputBuffer.getShort() * scale);
                        // Amplified samples are clamped to the 16-bit range instead of wrapping
                        // around.
                        adjusted = Util.constrainValue(adjusted, Short.MIN_VALUE, Short.MAX_VALUE);
                        buffer.putShort((short) adjusted);
                    }
                    break;
                case C.ENCODING_PCM_24BIT:
                    while (inputBuffer.hasRemaining()) {
                        // Assembles a little-endian 24-bit sample; the top byte is left unmasked
                        // so its sign carries into the int.
                        int adjusted = ((inputBuffer.get() & 0xFF)
                                | ((inputBuffer.get() & 0xFF) << 8)
                                | (inputBuffer.get() << 16));
                        adjusted = (int) (adjusted * scale);
                        // Clamps to the signed 24-bit range, -8388608 to 8388607, before writing
                        // three little-endian bytes.
                        adjusted = Util.constrainValue(adjusted, -(1 << 23), (1 << 23) - 1);
                        buffer.put((byte) (adjusted & 0xFF));
                        buffer.put((byte) ((adjusted >>> 8) & 0xFF));
                        buffer.put((byte) ((adjusted >>> 16) & 0xFF));
                    }
                    break;
            }

            ((Buffer) inputBuffer).position(inputBuffer.limit());
            ((Buffer) buffer).flip();
        }
    }
}
