package unnamed;

import android.media.MediaFormat;

/**
 * Callback that takes two long timestamps, a media3 format object and the platform MediaFormat.
 */
public interface VideoFrameListener {
    void onFrameRendered(final long time, final long releaseTime, final androidx.media3.common.b format, final MediaFormat mediaFormat);
}
