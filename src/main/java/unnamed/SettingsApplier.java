/*
 * Sends one field of the captured settings to a player listener, with the mode choosing which
 * listener callback and which field. Modes 0 to 20 each map to one callback. Any other mode calls
 * onDeviceChanged with the device field. Fields are read from the settings object each time invoke
 * runs, not when the applier is built, so a listener gets the values held at call time.
 */
package unnamed;

public final class SettingsApplier implements ConsumerLambda {

    public final byte mode;
    /**
     * Kept by reference, so later changes to its fields are visible to later calls.
     */
    public final AppSettings settings;

    public SettingsApplier(AppSettings appSettings, byte b) {
        this.mode = b;
        this.settings = appSettings;
    }

    @Override
    public final void invoke(Object object) {
        // The argument must be a PlayerListener, or the cast throws ClassCastException before any
        // mode is checked.
        PlayerListener listener = (PlayerListener)object;
        switch (this.mode) {
            case 0:
                listener.onPlaybackStateChanged(this.settings.playbackState);
                return;
            case 1:
                listener.onSkipSilenceEnabledChanged(this.settings.skipSilenceEnabled);
                return;
            case 2:
                listener.onPlaybackParametersChanged(this.settings.playbackParameters);
                return;
            case 3:
                listener.onShuffleModeChanged(this.settings.shuffleMode);
                return;
            case 4:
                listener.onSkipSilenceChanged(this.settings.skipSilence);
                return;
            case 5:
                listener.onAudioDecoderReleased(this.settings.releasedDecoder);
                return;
            case 6:
                listener.onVolumeChanged(this.settings.volume);
                return;
            case 7:
                listener.onAudioAttributesChanged(this.settings.audioAttributes);
                return;
            case 8:
                listener.onRepeatModeChanged(this.settings.repeatMode);
                return;
            case 9:
                // The cues come from the nested deviceInfo object rather than a direct field, so
                // deviceInfo must be non-null for this mode.
                listener.onCues(this.settings.deviceInfo.cues);
                return;
            case 10:
                listener.onDeviceInfoChanged(this.settings.deviceInfo);
                return;
            case 11:
                listener.onPlaylistMetadataChanged(this.settings.playlistMetadata);
                return;
            case 12:
                // This is the one mode that reports two fields in a single call: the seek origin
                // and the seek target.
                listener.onSeekChanged(this.settings.seekFrom, this.settings.seekTo);
                return;
            case 13:
                listener.onEvents(this.settings.events);
                return;
            case 14:
                listener.onPlaybackPositionUpdate(this.settings.playbackPosition);
                return;
            case 15:
                listener.onAudioSinkUnderrun(this.settings.sinkUnderrun);
                return;
            case 16:
                listener.onMaxSeekToPreviousPositionChanged(this.settings.maxSeekToPreviousPosition);
                return;
            case 17:
                listener.onSurfaceChanged(this.settings.surface);
                return;
            case 18:
                listener.onTextChanged(this.settings.text);
                return;
            case 19:
                listener.onAudioDecoderInitialized(this.settings.initializedDecoder);
                return;
            case 20:
                listener.onLoadingChanged(this.settings.loading);
                return;
        }
        // The default for any mode byte outside 0 to 20.
        listener.onDeviceChanged(this.settings.device);
    }
}
