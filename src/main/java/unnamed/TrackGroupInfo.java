/*
 * Describes one track group with per-track support values and selection flags. The constructor
 * checks that both arrays match the group's length and copies them. Equality and hashing cover the
 * group, the adaptive flag and both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupInfo {
    static {
        String utilName = MediaUtil.NAME;
    }

    /**
     * Integer.toString in radix 36 gives "0", "1", "3" and "4" for these values.
     */
    public static final String keyLength = Integer.toString(0, 36);
    public static final String keyTrackGroup = Integer.toString(1, 36);
    public static final String keyTrackType = Integer.toString(3, 36);
    public static final String keySelected = Integer.toString(4, 36);
    public final boolean adaptive;
    public final int length;
    public final boolean[] selected;
    public final int[] supportedFormats;
    public final TrackGroup trackGroup;

    public TrackGroupInfo(TrackGroup trackGroup, boolean adaptive, int[] supportedFormats, boolean[] selected) {
        int i = trackGroup.length;
        this.length = i;
        // Both array lengths must equal the group's track count, or checkArgument receives false.
        Assertions.checkArgument(i == supportedFormats.length && i == selected.length);
        this.trackGroup = trackGroup;
        // A single-track group is never adaptive, even when adaptive is passed as true.
        this.adaptive = adaptive && i > 1;
        // Cloning keeps later changes to the caller's arrays from altering this object.
        this.supportedFormats = (int[]) supportedFormats.clone();
        this.selected = (boolean[]) selected.clone();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupInfo.class != obj.getClass()) {
            return false;
        }
        TrackGroupInfo trackGroupInfo = (TrackGroupInfo) obj;
        return this.adaptive == trackGroupInfo.adaptive && this.trackGroup.equals(trackGroupInfo.trackGroup) && Arrays.equals(this.supportedFormats, trackGroupInfo.supportedFormats) && Arrays.equals(this.selected, trackGroupInfo.selected);
    }

    public final int hashCode() {
        return (((((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31) + Arrays.hashCode(this.supportedFormats)) * 31) + Arrays.hashCode(this.selected);
    }
}
