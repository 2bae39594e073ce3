/*
 * Turns one controller command into a remote SessionBinder call: the $id byte fixed at
 * construction picks the method, and execute passes it the controller's stub plus the int i it was
 * given. The same class also serves as a listener callback, forwarding the controller's player
 * with wrapped event flags to onSessionEvents, or its current state to onTracksChanged.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallAdapter implements SurfaceChangeListener, ConsumerLambda, IterationEvent {
    public final byte $id;
    public final SessionController controller;

    public RemoteCallAdapter(SessionController controller, byte b) {
        this.$id = b;
        this.controller = controller;
    }

    @Override
    public void execute(SessionBinder sessionBinder, int i) throws RemoteException {
        // Ids with no case of their own, such as 2, 3 and 5 or any value above 16, fall to the
        // default increaseDeviceVolume call.
        switch (this.$id) {
            case 0:
                sessionBinder.stop(this.controller.controllerStub, i);
                break;
            case 1:
                sessionBinder.play(this.controller.controllerStub, i);
                break;
            case 4:
                sessionBinder.pause(this.controller.controllerStub, i);
                break;
            case 6:
                sessionBinder.prepare(this.controller.controllerStub, i);
                break;
            case 7:
                sessionBinder.seekToDefaultPosition(this.controller.controllerStub, i);
                break;
            case 8:
                sessionBinder.seekBack(this.controller.controllerStub, i);
                break;
            case 9:
                sessionBinder.seekForward(this.controller.controllerStub, i);
                break;
            case 10:
                sessionBinder.clearMediaItems(this.controller.controllerStub, i);
                break;
            case 11:
                sessionBinder.seekToPreviousMediaItem(this.controller.controllerStub, i);
                break;
            case 12:
                sessionBinder.seekToNextMediaItem(this.controller.controllerStub, i);
                break;
            case 13:
                sessionBinder.seekToPrevious(this.controller.controllerStub, i);
                break;
            case 14:
                sessionBinder.seekToNext(this.controller.controllerStub, i);
                break;
            case 15:
                // Older sessions have no mute call, so the volume is set to zero instead.
                if (this.controller.sessionInterfaceVersion() >= 6) {
                    sessionBinder.mute(this.controller.controllerStub, i);
                    break;
                } else {
                    sessionBinder.setVolume(this.controller.controllerStub, i, 0.0f);
                    break;
                }
            case 16:
                sessionBinder.decreaseDeviceVolume(this.controller.controllerStub, i);
                break;
            default:
                sessionBinder.increaseDeviceVolume(this.controller.controllerStub, i);
                break;
        }
    }

    /**
     * Raw flags are wrapped in a new PlayerEvents before delivery.
     */
    @Override
    public void onEvent(Object obj, BitFlags bitFlags) {
        ((PlayerListener) obj).onSessionEvents(this.controller.player, new PlayerEvents(bitFlags));
    }

    @Override
    public void invoke(Object obj) {
        switch (this.$id) {
            case 2:
                ((PlayerListener) obj).onTracksChanged(this.controller.currentState);
                return;
            default:
                ((PlayerListener) obj).onTracksChanged(this.controller.currentState);
                return;
        }
    }
}
