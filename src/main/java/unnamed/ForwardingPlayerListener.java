/*
 * Relays each player callback to a wrapped PlayerListener, passing the arguments through
 * unchanged, so the delegate sees the same events in the order they arrive here. Two callbacks
 * differ. onEvents swaps the reporting player for the stored OwnerView, so the delegate gets that
 * view as its player argument. onLoadingChanged is routed to the delegate's onIsLoadingChanged
 * rather than to a method of the same name. Both fields are set once in the constructor and never
 * reassigned. Every call dereferences delegate, so a null delegate makes each callback throw
 * NullPointerException.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

public final class ForwardingPlayerListener implements PlayerListener {
    /**
     * Handed to the delegate in place of the player in onEvents; no other callback reads it.
     */
    public final OwnerView listener;
    /**
     * Receives every forwarded callback; it is fixed for the lifetime of this wrapper.
     */
    public final PlayerListener delegate;

    public ForwardingPlayerListener(final OwnerView listener, final PlayerListener delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        this.delegate.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onMediaMetadataChanged(MediaDetails mediaMetadata) {
        this.delegate.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaDetails playlistMetadata) {
        this.delegate.onPlaylistMetadataChanged(playlistMetadata);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        this.delegate.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public final void onTimelineChanged(TimelineSnapshot timeline, int reason) {
        this.delegate.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.delegate.onRenderedFirstFrame();
    }

    @Override
    public final void onCues(List cues) {
        this.delegate.onCues(cues);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        this.delegate.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams playbackParameters) {
        this.delegate.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onAvailableCommandsChanged(CommandSet commands) {
        this.delegate.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.delegate.onPlayerError(error);
    }

    @Override
    public final void onMetadata(MetadataList metadata) {
        this.delegate.onMetadata(metadata);
    }

    @Override
    public final void onCueGroupChanged(CueGroupInfo cueGroup) {
        this.delegate.onCueGroupChanged(cueGroup);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        this.delegate.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        this.delegate.onPlayerErrorChanged(error);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        this.delegate.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.delegate.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        this.delegate.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        this.delegate.onPlaybackStateChanged(playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        this.delegate.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        this.delegate.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        this.delegate.onRepeatModeChanged(repeatMode);
    }

    /**
     * Forwarded as onIsLoadingChanged, not onLoadingChanged, so the delegate handles loading
     * changes only through onIsLoadingChanged. If both callbacks fire for one change, the
     * delegate's onIsLoadingChanged runs twice.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        this.delegate.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        this.delegate.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onPositionDiscontinuity(PositionSnapshot oldPosition, PositionSnapshot newPosition, int reason) {
        this.delegate.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributesInfo audioAttributes) {
        this.delegate.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onTracksChanged(TrackGroupsInfo tracks) {
        this.delegate.onTracksChanged(tracks);
    }

    /**
     * Goes to the same delegate method as onLoadingChanged, so both entry points end up in one
     * handler.
     */
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        this.delegate.onIsLoadingChanged(isLoading);
    }

    /**
     * The reason comes first and playWhenReady second; the values are passed in that same order,
     * so the delegate must use this order.
     */
    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        this.delegate.onPlayWhenReadyChanged(reason, playWhenReady);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        this.delegate.onVolumeChanged(volume);
    }

    /**
     * The reason code precedes the media item here, and it reaches the delegate in that order.
     */
    @Override
    public final void onMediaItemTransition(int reason, MediaItemInfo mediaItem) {
        this.delegate.onMediaItemTransition(reason, mediaItem);
    }

    @Override
    public final void onLegacyPositionDiscontinuity(int reason) {
        this.delegate.onLegacyPositionDiscontinuity(reason);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        this.delegate.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfoData deviceInfo) {
        this.delegate.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionSettings parameters) {
        this.delegate.onTrackSelectionParametersChanged(parameters);
    }

    /**
     * The incoming player argument is dropped. The delegate receives the OwnerView held in
     * listener together with the unchanged events, so anything it reads from its player argument
     * comes from that view.
     */
    @Override
    public final void onEvents(PlayerHandle player, PlayerEvents events) {
        this.delegate.onEvents(this.listener, events);
    }

    /**
     * Both the state code and the flag pass through as given, with no merging into the newer
     * separate callbacks.
     */
    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        this.delegate.onPlayerStateChanged(playbackState, playWhenReady);
    }
}
