/*
 * Immutable description of an audio format with either a set of channel masks or a plain maximum
 * channel count. The mask constructor derives the maximum from the masks, while the count
 * constructor leaves the masks null, and equals, hashCode and toString all accept that null. The
 * shared default is built once at class load, with masks on API 33 and above and a fixed count of
 * 10 below it.
 */
package unnamed;

import android.os.Build;

import com.google.common.collect.ImmutableSet;

import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile defaultProfile;
    public final int format;
    public final int maxChannelCount;
    public final ImmutableSet channelMasks;

    /**
     * The maximum channel count is the largest bit count among the masks, so masks 0b11 and
     * 0b111111 give 6, and an empty set gives 0.
     */
    public AudioProfile(int format, Set channelCounts) {
        this.format = format;
        this.channelMasks = ImmutableSet.o(channelCounts);
        int n = 0;
        for (Object mask : this.channelMasks) {
            // Each element is cast to int, so any element that is not an Integer throws
            // ClassCastException here.
            n = Math.max(n, Integer.bitCount((int) mask));
        }
        this.maxChannelCount = n;
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) object;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        // The three fields are combined with a multiplier of 31, so format 2 and count 10 give (62
        // + 10) * 31 = 2232, plus the mask set's hash, or plus 0 when it is null.
        int n = (this.format * 31 + this.maxChannelCount) * 31;
        ImmutableSet immutableSet = this.channelMasks;
        return n + (immutableSet == null ? 0 : immutableSet.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    static {
        AudioProfile audioProfile;
        if (Build.VERSION.SDK_INT >= 33) {
            com.google.common.collect.x builder = new com.google.common.collect.x(4);
            // One mask is collected from Strings.toChannelMask for each count from 1 to 10, and
            // the constructor then takes the largest bit count among them.
            for (int i = 1; i <= 10; ++i) {
                builder.c(Strings.toChannelMask(i));
            }
            audioProfile = new AudioProfile(2, builder.g());
        } else {
            audioProfile = new AudioProfile(2, 10);
        }
        defaultProfile = audioProfile;
    }
}
