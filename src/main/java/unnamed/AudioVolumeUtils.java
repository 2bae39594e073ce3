/*
 * Returns the lowest volume index AudioManager permits for a stream type.
 */
package unnamed;

import android.media.AudioManager;

public abstract class AudioVolumeUtils {

    public static int getMinStreamVolume(AudioManager audioManager, int streamType) {
        return audioManager.getStreamMinVolume(streamType);
    }
}
