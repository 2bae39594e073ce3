/*
 * Adapts a ControllerSession to two listener callbacks: onEvent hands the session's player and the
 * wrapped event flags to onSessionEvents, and invoke reports the audio state held in the session's
 * current PlaybackInfo.
 */
package unnamed;

public final class ChannelBinder implements ConsumerLambda, IterationEvent {
    public final ControllerSession session;

    public ChannelBinder(ControllerSession session) {
        this.session = session;
    }

    @Override
    public void onEvent(Object obj, BitFlags bitFlags) {
        ((PlayerListener) obj).onSessionEvents(this.session.player, new PlayerEvents(bitFlags));
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onAudioDecoderInitialized(((PlaybackInfo) this.session.infoHolder.value).audioState);
    }
}
