/*
 * Pairs a holder and an int with a kind code that picks the call made. As a RemoteCall, transact
 * sends the int and the holder's callback to one SessionBinder method; as a ConsumerLambda, invoke
 * hands the int and the holder's info state to a PlayerListener.
 */
package unnamed;

import android.os.RemoteException;

public final class TransactionCall implements ConsumerLambda, RemoteCall {
    public final wl3Holder holder;
    public final int seekValue;
    public final byte kind;

    public TransactionCall(wl3Holder holder, int seekValue, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.seekValue = seekValue;
    }

    @Override
    public void transact(SessionBinder service, int flags) throws RemoteException {
        byte kind = this.kind;
        int seekValue = this.seekValue;
        wl3Holder holder = this.holder;
        // Kinds 1 to 4 and 8 have their own method; any other kind, including 0, 5, 6, 7 and 9,
        // calls lowerVolume. A RemoteException from the service passes straight to the caller.
        switch (kind) {
            case 1:
                service.seekToItem(holder.callback, flags, seekValue);
                break;
            case 2:
                service.removeItem(holder.callback, flags, seekValue);
                break;
            case 3:
                service.setRepeatMode(holder.callback, flags, seekValue);
                break;
            case 4:
                service.setVolume(holder.callback, flags, seekValue);
                break;
            case 8:
                service.raiseVolume(holder.callback, flags, seekValue);
                break;
            default:
                service.lowerVolume(holder.callback, flags, seekValue);
        }
    }

    @Override
    public void invoke(Object value) {
        byte kind = this.kind;
        int seekValue = this.seekValue;
        wl3Holder holder = this.holder;
        PlayerListener listener = (PlayerListener) value;
        // Every branch, default included, makes the same onSeekChanged call, so kind does not
        // change what invoke does; a value that is not a PlayerListener fails the cast above.
        switch (kind) {
            case 0:
                listener.onSeekChanged(seekValue, holder.info.state);
                break;
            case 5:
                listener.onSeekChanged(seekValue, holder.info.state);
                break;
            case 6:
                listener.onSeekChanged(seekValue, holder.info.state);
                break;
            case 7:
                listener.onSeekChanged(seekValue, holder.info.state);
                break;
            case 9:
                listener.onSeekChanged(seekValue, holder.info.state);
                break;
            default:
                listener.onSeekChanged(seekValue, holder.info.state);
                break;
        }
    }
}
