/*
 * An immutable holder: both fields are final and assigned only in the constructor, which checks
 * neither of them.
 */
package unnamed;

import androidx.media3.common.Timeline;

/**
 * What the playback service hands to ReplayGainAudioProcessor when the current item changes: the
 * timeline and the uid of the period now playing (null when nothing is).
 */
public final class PlaybackEvent {
    public final Timeline timeline;
    public final Object periodUid;

    public PlaybackEvent(Timeline timeline, Object periodUid) {
        this.timeline = timeline;
        this.periodUid = periodUid;
    }
}
