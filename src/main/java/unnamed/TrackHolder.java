/*
 * Holds tracks with an id, a timestamp and a cached format. findTrack looks a track up by id, and
 * getFormat takes the format from the first track's source the first time it is needed.
 */
package unnamed;

public final class TrackHolder {

    public int trackId;

    public Track[] tracks;

    public TrackFormat format;

    public long timestamp;

    /**
     * Linear scan that returns the first track with a matching id, or null when none matches;
     * tracks must be non-null and free of null elements.
     */
    public final Track findTrack(int id) {
        for (Track track : this.tracks) {
            if (track.id == id) {
                return track;
            }
        }
        return null;
    }

    /**
     * Caches the format of the first track's FormatSource. tracks needs at least one element whose
     * source is a FormatSource, and a null format is looked up again on every call.
     */
    public final TrackFormat getFormat() {
        TrackFormat format = this.format;
        if (format == null) {
            FormatSource source = (FormatSource) this.tracks[0].source;
            format = source.format;
            this.format = format;
        }
        return format;
    }
}
