/*
 * Delivers one of three listener callbacks, chosen by a mode byte, using fields from a shared
 * EventPayload and the same Integer. invoke casts its argument to PlayerListener, so it must only
 * be handed listeners of that type.
 */
package unnamed;

public final class EditorUpdateAction implements ConsumerLambda {
    public final byte mode;
    public final EventPayload item;
    public final Integer value;

    public EditorUpdateAction(EventPayload payload, Integer value, byte b) {
        this.mode = b;
        this.item = payload;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        byte mode = this.mode;
        Integer value = this.value;
        EventPayload item = this.item;
        PlayerListener playerListener = (PlayerListener) obj;
        switch (mode) {
            case 0:
                playerListener.onTimelineChanged(item.timeline, value);
                return;
            case 1:
                playerListener.onPositionDiscontinuity(item.oldPosition, item.newPosition, value);
                return;
            // Any mode other than 0 or 1 reports a volume change, pairing the Integer with the
            // payload's muted flag.
            default:
                boolean isDeviceMuted = item.muted;
                playerListener.onDeviceVolumeChanged(value, isDeviceMuted);
                return;
        }
    }
}
