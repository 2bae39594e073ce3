/*
 * Declares player event callbacks, each a default method with an empty body. An implementer
 * overrides only the events it handles, and a method added here breaks no existing implementation.
 * Which thread calls these methods, and in what order, is decided by the code that dispatches
 * them, not here.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

public interface PlayerListener {

    default void onTimelineChanged(PlayerTimeline timeline, int reason) {}

    default void onMediaItemTransition(final int reason) {}

    default void onAudioAttributesChanged(final AudioAttrs audioAttributes) {}

    default void onRepeatModeChanged(final int repeatMode) {}

    /**
     * shuffleModeEnabled arrives as an int, so an implementation compares it with a number rather
     * than testing a boolean.
     */
    default void onShuffleModeChanged(final int shuffleModeEnabled) {}

    default void onIsLoadingChanged(final boolean isLoading) {}

    default void onRenderedFirstFrame() {}

    /**
     * The reason comes first and playWhenReady second.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    default void onPlaybackStateChanged(final int playbackState) {}

    default void onIsPlayingChanged(final boolean isPlaying) {}

    default void onPlaybackParametersChanged(PlaybackParams playbackParameters) {}

    default void onPlaylistMetadataChanged(PlaylistMetadata playlistMetadata) {}

    default void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata) {}

    default void onSurfaceChanged(SurfaceInfo holder) {}

    /**
     * A single callback carries both the playback state and the playing flag.
     */
    default void onSeekChanged(final int playbackState, final boolean isPlaying) {}

    default void onSkipSilenceEnabledChanged(final boolean skipSilenceEnabled) {}

    default void onPlaybackPositionUpdate(final long progress) {}

    default void onVideoSizeChanged(final int width, final int height) {}

    /**
     * Separate from onIsLoadingChanged, and nothing here links the two, so an implementation
     * interested in loading may need to override both.
     */
    default void onLoadingChanged(boolean isLoading) {}

    default void onVolumeChanged(float volume) {}

    default void onTracksChanged(TrackGroups trackGroups) {}

    default void onAudioSinkUnderrun(final long bufferSize) {}

    default void onAudioDecoderInitialized(DecoderStats decoderCounters) {}

    default void onAudioDecoderReleased(DecoderStats decoderCounters) {}

    default void onEvents(PlayerState player) {}

    default void onMediaItemsAdded(int index, MediaItemInfo mediaItems) {}

    default void onPlayerError(PlaybackException error) {}

    /**
     * Takes the same PlaybackException type as onPlayerError, so an implementation must override
     * each one it wants.
     */
    default void onPlayerErrorChanged(PlaybackException error) {}

    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    default void onSessionEvents(SessionPlayer player, SessionEvents events) {}

    /**
     * Receives both the old and the new position together with an int reason.
     */
    default void onPositionDiscontinuity(
            PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {}

    default void onCues(List cues) {}

    default void onDeviceChanged(int volume) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onTextChanged(TextInfo text) { }

    /**
     * Separate from onSkipSilenceEnabledChanged, though both take one boolean.
     */
    default void onSkipSilenceChanged(boolean isSkipEnabled) {}

    default void onDeviceInfoChanged(DeviceDescriptor deviceInfo) {}
}
