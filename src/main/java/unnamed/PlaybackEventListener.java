/*
 * A single-method callback that receives a PlaybackState through onChanged.
 */
package unnamed;

public interface PlaybackEventListener {
    void onChanged(PlaybackState playbackState);
}
