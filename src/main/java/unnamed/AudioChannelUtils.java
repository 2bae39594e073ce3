/*
 * Collects the distinct channel masks a device reports for its PCM audio profiles and skips
 * profiles whose encapsulation type is 1. The masks go into a TreeSet ordered by the reverse of
 * the key that KeyExtractor((byte) 0) extracts, so a mask found in several profiles appears once.
 * DEFAULT_CHANNEL_MASKS holds the single value 12.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioChannelUtils {

    public static final ImmutableList DEFAULT_CHANNEL_MASKS;

    static {
        DEFAULT_CHANNEL_MASKS = ImmutableList.of(12);
    }

    public static ImmutableList getChannelMasks(AudioDeviceInfo audioDeviceInfo) {
        List<AudioProfile> audioProfiles = audioDeviceInfo.getAudioProfiles();
        TreeSet treeSet = new TreeSet(Comparator.comparing(new KeyExtractor((byte) 0)).reversed());
        for (AudioProfile profile : audioProfiles) {
            if (profile.getEncapsulationType() == 1 || !Strings.isPcmEncoding(profile.getFormat())) {
                continue;
            }
            int[] channelMasks = profile.getChannelMasks();
            for (int mask : channelMasks) {
                treeSet.add(mask);
            }
        }
        return ImmutableList.p(treeSet);
    }
}
