/*
 * Carries one int and applies it to an argument object, with the kind byte choosing which method
 * receives it. One instance can serve three callback shapes.
 */
package unnamed;

import android.os.Bundle;

public final class IntArgAction implements ConsumerLambda, PlaybackEventListener, ObjectCallback {
    public final byte kind;
    public final int value;

    public IntArgAction(int i, byte b) {
        this.kind = b;
        this.value = i;
    }

    /**
     * Always kind 0; only the int is kept, and the event time and both positions are dropped.
     */
    public IntArgAction(AnalyticsEventTime eventTime, int i, PlayerPositionInfo oldPosition, PlayerPositionInfo newPosition) {
        this.kind = (byte) 0;
        this.value = i;
    }

    /**
     * Always kind 4, which reaches the default branches: applyValue in accept and
     * onShuffleModeChanged in invoke.
     */
    public IntArgAction(int i, SessionRequest request, Bundle result, Bundle bundle) {
        this.kind = (byte) 4;
        this.value = i;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 5:
                ((IntReceiver) obj).applyMode(this.value);
                return;
            case 6:
                ((IntReceiver) obj).applyIndex(this.value);
                return;
            case 7:
                ((IntReceiver) obj).applyState(this.value);
                return;
            default:
                ((IntReceiver) obj).applyValue(this.value);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CallbackEvents events = (CallbackEvents) obj;
                CallbackState inCallback = (CallbackState) events;
                // sawOne is only ever set to true here, so once a value of 1 arrives it stays
                // true, while lastValue is overwritten on each call.
                if (this.value == 1) {
                    inCallback.sawOne = true;
                }
                inCallback.lastValue = this.value;
                return;
            case 1:
                ((PlayerListener) obj).onShuffleModeChanged(this.value);
                return;
            case 2:
                ((PlayerListener) obj).onRepeatModeChanged(this.value);
                return;
            default:
                ((PlayerListener) obj).onShuffleModeChanged(this.value);
                return;
        }
    }

    @Override
    public void onChanged(StateHolder state) {
        if (state.isActive()) {
            // Runs only while the state is active; a non-null entry already stored at this index
            // calls ExceptionThrower.fail().
            if (state.entries.get(this.value) != null) {
                ExceptionThrower.fail();
            }
        }
    }
}
