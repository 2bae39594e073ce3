/*
 * Holds live playback offset settings and tracking fields, using -9223372036854775807
 * (Long.MIN_VALUE + 1) to mark a value as unset. updateTargetOffset picks the override if one is
 * set, or else the target limited by the max and min bounds. When that choice differs from the
 * stored one, it stores the choice and clears the tracking fields. The speed fields start at 0.97,
 * 1.03 and 1.0, and this method leaves them alone.
 */
package unnamed;

public final class PlaybackOffsetTracker {
    public final long minOffset;
    public final long maxOffset;
    public long targetLiveOffset;
    public long targetOffsetOverride;
    public long maxTargetOffset;
    public long minTargetOffset;
    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;
    public float currentPlaybackSpeed;
    public long lastAdjustTime;
    public long adjustedTargetOffset;
    public long nextTargetOffset;
    public long lastLiveOffsetTime;
    public long lastPlaybackPosition;

    public PlaybackOffsetTracker(long minOffset, long maxOffset) {
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
        this.targetLiveOffset = -9223372036854775807L;
        this.targetOffsetOverride = -9223372036854775807L;
        this.maxTargetOffset = -9223372036854775807L;
        this.minTargetOffset = -9223372036854775807L;
        this.minPlaybackSpeed = 0.97f;
        this.maxPlaybackSpeed = 1.03f;
        this.currentPlaybackSpeed = 1.0f;
        this.lastAdjustTime = -9223372036854775807L;
        this.adjustedTargetOffset = -9223372036854775807L;
        this.nextTargetOffset = -9223372036854775807L;
        this.lastLiveOffsetTime = -9223372036854775807L;
        this.lastPlaybackPosition = -9223372036854775807L;
    }

    public final void updateTargetOffset() {
        long currentOffset = targetLiveOffset;
        long offsetToUse = -9223372036854775807L;
        // An unset targetLiveOffset makes the result unset, even when an override is set.
        if (currentOffset != -9223372036854775807L) {
            if (targetOffsetOverride != -9223372036854775807L) {
                // A set override is used as it is, without the max and min limits.
                offsetToUse = targetOffsetOverride;
            } else {
                long targetOffset = currentOffset;
                long maxOffsetToUse = maxTargetOffset;
                // maxTargetOffset is applied as a ceiling here: a target above it is cut to
                // it.
                if (maxOffsetToUse != -9223372036854775807L && targetOffset > maxOffsetToUse) {
                    targetOffset = maxOffsetToUse;
                }
                long minOffsetToUse = minTargetOffset;
                // minTargetOffset is then applied as a floor, so it wins if the two bounds
                // cross.
                if (minOffsetToUse != -9223372036854775807L && targetOffset < minOffsetToUse) {
                    targetOffset = minOffsetToUse;
                }
                // For example, target 5000 with max 3000 and min 4000 is first cut to 3000 and
                // then raised to 4000.
                offsetToUse = targetOffset;
            }
        }

        // An unchanged result returns early, so the tracking fields are reset only when the target
        // actually changes.
        if (adjustedTargetOffset == offsetToUse) {
            return;
        }

        adjustedTargetOffset = offsetToUse;
        nextTargetOffset = offsetToUse;
        // The tracking fields go back to unset, so nothing recorded against the old target carries
        // over.
        lastLiveOffsetTime = -9223372036854775807L;
        lastPlaybackPosition = -9223372036854775807L;
        lastAdjustTime = -9223372036854775807L;
    }
}
