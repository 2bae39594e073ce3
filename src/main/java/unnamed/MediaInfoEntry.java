package unnamed;

import java.util.Objects;

/**
 * Describes one entry within its window, including the ad groups that apply to it.
 */
public final class MediaInfoEntry {
    public static final String FIELD_0;
    public static final String FIELD_1;
    public static final String FIELD_2;
    public static final String FIELD_3;
    public static final String FIELD_4;
    public static final String FIELD_5;
    public static final String FIELD_6;

    static {
        String deviceSummary = MediaUtil.deviceSummary;
        // Bundle keys in base 36, so these are "0" to "6".
        FIELD_0 = Integer.toString(0, 36);
        FIELD_1 = Integer.toString(1, 36);
        FIELD_2 = Integer.toString(2, 36);
        FIELD_3 = Integer.toString(3, 36);
        FIELD_4 = Integer.toString(4, 36);
        FIELD_5 = Integer.toString(5, 36);
        FIELD_6 = Integer.toString(6, 36);
    }

    public Object uid;
    public Object groupUid;
    public int windowIndex;
    public long durationUs;
    /** The position of the start of this entry relative to the start of its window, in microseconds. */
    public long positionInWindowUs;
    public boolean isPlaceholder;
    public ChunkIndex adPlaybackState;

    public MediaInfoEntry() {
        this.adPlaybackState = ChunkIndex.NONE;
    }

    /**
     * Returns the index of the first ad group after {@code positionUs} that still has ads to play, or -1 if there
     * isn't one.
     */
    public final int getAdGroupIndexAfterPositionUs(long positionUs) {
        ChunkIndex adPlaybackState = this.adPlaybackState;
        long durationUs = this.durationUs;
        int adGroupCount = adPlaybackState.adGroupCount;
        // A position of Long.MIN_VALUE, or one at or past the duration, gives -1. A duration of
        // -9223372036854775807 sets no upper bound.
        if (positionUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || positionUs < durationUs)) {
            int adGroupIndex;
            // Starts after the removed groups.
            for (adGroupIndex = adPlaybackState.removedAdGroupCount; adGroupIndex < adGroupCount; adGroupIndex++) {
                // A group time of Long.MIN_VALUE counts as later than any position.
                if (adPlaybackState.getAdGroup(adGroupIndex).timeUs == Long.MIN_VALUE
                        || adPlaybackState.getAdGroup(adGroupIndex).timeUs > positionUs) {
                    Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
                    int count = adGroup.count;
                    // A count of -1 means unknown, and such a group is taken as still playable.
                    if (count == -1 || adGroup.getNextAdIndexToPlay(-1) < count) {
                        break;
                    }
                }
            }
            // A group that starts past a known duration is not returned.
            if (adGroupIndex < adGroupCount && (durationUs == -9223372036854775807L
                    || adPlaybackState.getAdGroup(adGroupIndex).timeUs <= durationUs)) {
                return adGroupIndex;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Returns the index of the latest ad group at or before {@code positionUs} that still has an ad to play, or -1
     * if there isn't one.
     */
    public final int getAdGroupIndexForPositionUs(long positionUs) {
        ChunkIndex adPlaybackState = this.adPlaybackState;
        long durationUs = this.durationUs;
        int adGroupCount = adPlaybackState.adGroupCount;
        // Set to the last index, so the first test below is always true.
        int loadingAdGroupIndex = adGroupCount - 1;
        Chunk lastAdGroup;
        // A final placeholder group with time Long.MIN_VALUE and count -1 is skipped.
        boolean ignoreFinalEmptyGroup = loadingAdGroupIndex == adGroupCount - 1
                && (lastAdGroup = adPlaybackState.getAdGroup(loadingAdGroupIndex)).isPlaceholder
                && lastAdGroup.timeUs == Long.MIN_VALUE && lastAdGroup.count == -1;
        int adGroupIndex;
        for (adGroupIndex = loadingAdGroupIndex - (ignoreFinalEmptyGroup ? 1 : 0);
                adGroupIndex >= 0 && positionUs != Long.MIN_VALUE; adGroupIndex--) {
            Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            long adGroupTimeUs = adGroup.timeUs;
            // A Long.MIN_VALUE group matches only once the position reaches a known duration.
            if (adGroupTimeUs == Long.MIN_VALUE
                    ? durationUs != -9223372036854775807L
                            && (!adGroup.isPlaceholder || adGroupTimeUs != Long.MIN_VALUE || adGroup.count != -1)
                            && positionUs >= durationUs
                    : positionUs >= adGroupTimeUs) {
                break;
            }
        }
        if (adGroupIndex >= 0) {
            Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            int count = adGroup.count;
            // With a known count, the group qualifies only if some ad is in state 0 or 1. With an
            // unknown count it qualifies anyway.
            if (count != -1) {
                for (int i = 0; i < count; i++) {
                    int adState = adGroup.states[i];
                    if (adState == 0 || adState == 1) {
                        return adGroupIndex;
                    }
                }
                return -1;
            }
            return adGroupIndex;
        }

        return -1;
    }

    /** Returns the ad group time in the period, in microseconds. */
    public final long getAdGroupTimeUs(int adGroupIndex) {
        return adPlaybackState.getAdGroup(adGroupIndex).timeUs;
    }

    /**
     * Returns the state of the specified ad in the specified ad group.
     *
     * @param adGroupIndex The ad group index.
     * @param adIndexInAdGroup The ad index in the ad group.
     * @return the state of the ad.
     */
    public final int getAdState(int adGroupIndex, int adIndexInAdGroup) {
        Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
        // A group with count -1 reports 0 for every ad.
        return adGroup.count != -1 ? adGroup.states[adIndexInAdGroup] : 0;
    }

    /** Returns the duration of the ad at index {@code adIndexInAdGroup} in the ad group at {@code adGroupIndex}, in microseconds. */
    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        Chunk adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        // A group with count -1 reports -9223372036854775807 as its duration.
        return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    /** Returns the index of the first ad that should be played in the specified ad group. */
    public final int getFirstAdIndexToPlay(int adGroupIndex) {
        Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
        int unplayedAdIndexInAdGroup = adGroup.getNextAdIndexToPlay(-1);
        return unplayedAdIndexInAdGroup;
    }

    /** Returns whether the specified ad group has a server-side inserted ad. */
    public final boolean isServerSideInserted(int adGroupIndex) {
        Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
        return adGroup.isServerSideInserted;
    }

    public final boolean isLivePostroll(int adGroupIndex) {
        ChunkIndex adPlaybackState = this.adPlaybackState;
        int adGroupCount = adPlaybackState.adGroupCount;
        // Only the last group can qualify.
        if (adGroupIndex == adGroupCount - 1 && adGroupIndex == adGroupCount - 1) {
            Chunk adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            if (adGroup.isPlaceholder && adGroup.timeUs == Long.MIN_VALUE && adGroup.count == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the data held by this entry.
     */
    public final void set(Object uid, Object groupUid, int windowIndex, long durationUs, long positionInWindowUs, ChunkIndex adPlaybackState, boolean isPlaceholder) {
        this.uid = uid;
        this.groupUid = groupUid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Subclasses never compare equal to this class.
        if (o == null || !MediaInfoEntry.class.equals(o.getClass())) {
            return false;
        }
        MediaInfoEntry that = (MediaInfoEntry) o;
        return Objects.equals(this.uid, that.uid) && Objects.equals(this.groupUid, that.groupUid) && this.windowIndex == that.windowIndex && this.durationUs == that.durationUs && this.positionInWindowUs == that.positionInWindowUs && this.isPlaceholder == that.isPlaceholder && this.adPlaybackState.equals(that.adPlaybackState);
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier of 31. Long fields are folded by XOR of their halves, so 0x100000002
        // becomes 3.
        int hash = 7;
        int hash2 = 31;
        hash = hash2 * hash + (this.uid == null ? 0 : this.uid.hashCode());
        hash2 = 31;
        hash = hash2 * hash + (this.groupUid == null ? 0 : this.groupUid.hashCode());
        hash2 = 31;
        hash = hash2 * hash + this.windowIndex;
        long durationUs = this.durationUs;
        hash2 = 31;
        hash = hash2 * hash + ((int) (durationUs ^ (durationUs >>> 32)));
        long positionUs = this.positionInWindowUs;
        hash2 = 31;
        hash = hash2 * hash + ((int) (positionUs ^ (positionUs >>> 32)));
        hash2 = 31;
        hash = hash2 * hash + (this.isPlaceholder ? 1 : 0);
        hash = hash * 31 + this.adPlaybackState.hashCode();
        return hash;
    }
}
