/*
 * Routes Handler messages to one of four targets, chosen by kind. Kind 0 flushes queued listener
 * events. Kinds 1 and 2 react only to what == 1. Any other kind maps what 1 to 4 onto four tasks
 * of a PlayInfoBinding. False is returned only for an unknown what in that last branch, which lets
 * the Handler's own handleMessage run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchCallback implements Handler.Callback {

    /**
     * Read unsigned, so negative bytes and values 3 to 255 all fall to the default branch.
     */
    public final byte kind;
    public final Object target;

    public DispatchCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int type;
        switch (this.kind & 0xFF) {
            case 0:
                Object target = this.target;
                ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                EventSender eventSender = dispatcher.eventSender;
                // The getClass call throws a NullPointerException right away if the sender is
                // null.
                eventSender.getClass();
                Iterator iterator = ((CopyOnWriteArraySet) dispatcher.listeners).iterator();
                while (iterator.hasNext()) {
                    ListenerHolder listenerHolder = (ListenerHolder) iterator.next();
                    // Only holders that are not released and have collected flags send an event.
                    // Each such holder's builder is replaced and its pending flag cleared before
                    // the send, so later flags start a new batch.
                    if (!listenerHolder.released && listenerHolder.pending) {
                        FlagSet builder = listenerHolder.flagsBuilder.build();
                        listenerHolder.flagsBuilder = new FlagsBuilder((byte) 2);
                        listenerHolder.pending = false;
                        eventSender.sendEvent(listenerHolder.listener, builder);
                    }
                    HandlerWrapper handler = dispatcher.handlerWrapper;
                    handler.getClass();
                    // The pass ends once the wrapped handler has a what 1 message queued; the
                    // remaining holders are left for a later pass.
                    if (handler.handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            case 1:
                target = this.target;
                VariantHolder variantHolder = (VariantHolder) target;
                type = message.what;
                // (type ^ 1) == 0 holds only for type 1. Other what values are ignored but still
                // reported as handled.
                if ((type ^ 1) == 0) {
                    variantHolder.flushCommands();
                }
                return true;
            case 2:
                target = this.target;
                PlayerMessageHandler broadcaster = (PlayerMessageHandler) target;
                type = message.what;
                // Reapplies the player's current playbackState, passing false as the first
                // argument.
                if ((type ^ 1) == 0) {
                    PlayerController player = broadcaster.player;
                    player.updatePlayback(false, player.playbackState);
                }
                return true;
            default:
                target = this.target;
                PlayInfoBinding binding = (PlayInfoBinding) target;
                type = message.what;
                // Each what from 1 to 4 runs the matching task of the binding.
                switch (type) {
                    case 1:
                        FirstMessageTask callback = (FirstMessageTask) binding.firstTask;
                        callback.execute();
                        return true;
                    case 2:
                        SecondMessageTask secondTask = (SecondMessageTask) binding.secondTask;
                        secondTask.execute();
                        return true;
                    case 3:
                        ThirdMessageTask thirdTask = (ThirdMessageTask) binding.thirdTask;
                        thirdTask.execute();
                        return true;
                    case 4:
                        FourthMessageTask fourthTask = (FourthMessageTask) binding.fourthTask;
                        fourthTask.execute();
                        return true;
                    default:
                        return false;
                }
        }
    }
}
