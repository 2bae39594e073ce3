/*
 * Forwards volume requests for one route to a media router service through a Messenger. setVolume
 * sends message code 7 and updateVolume sends code 8. Each message carries the volume and route id
 * in a Bundle, a new request id from the provider's shared counter, and the provider's reply
 * messenger. Both methods return without sending when the route id, provider, routing controller
 * or messenger is null, or when the controller is released.
 */
package unnamed;

import android.media.MediaRouter2;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public final class RouteVolumeController extends RouteControl {
    public final String routeId;
    public final MediaRouterProvider provider;

    public RouteVolumeController(String routeId, MediaRouterProvider mediaRouterProvider) {
        this.routeId = routeId;
        this.provider = mediaRouterProvider;
    }

    @Override
    public final void setVolume(int i) {
        String str = this.routeId;
        if (str == null) {
            return;
        }
        MediaRouterProvider mediaRouterProvider = this.provider;
        if (mediaRouterProvider == null) {
            return;
        }
        Messenger messenger = mediaRouterProvider.messenger;
        MediaRouter2.RoutingController routingController = mediaRouterProvider.routingController;
        if (routingController == null || routingController.isReleased() || messenger == null) {
            return;
        }
        // Both methods draw from the provider's one counter, so every request from this provider
        // gets its own id, carried in arg1.
        int andIncrement = mediaRouterProvider.requestIdCounter.getAndIncrement();
        Message obtain = Message.obtain();
        obtain.what = 7;
        obtain.arg1 = andIncrement;
        Bundle bundle = new Bundle();
        bundle.putInt("volume", i);
        bundle.putString("routeId", str);
        obtain.setData(bundle);
        // replyTo tells the service which messenger should receive its answer.
        obtain.replyTo = mediaRouterProvider.replyTo;
        // DeadObjectException is a subclass of RemoteException, so its catch must come first. It
        // is dropped silently, while any other RemoteException is logged under the MR2Provider
        // tag.
        try {
            messenger.send(obtain);
        } catch (DeadObjectException unused) {
        } catch (RemoteException e) {
            Log.e("MR2Provider", "Could not send control request to service.", e);
        }
    }

    @Override
    public final void updateVolume(int i) {
        String str = this.routeId;
        if (str == null) {
            return;
        }
        MediaRouterProvider mediaRouterProvider = this.provider;
        if (mediaRouterProvider == null) {
            return;
        }
        Messenger messenger = mediaRouterProvider.messenger;
        MediaRouter2.RoutingController routingController = mediaRouterProvider.routingController;
        if (routingController == null || routingController.isReleased() || messenger == null) {
            return;
        }
        int andIncrement = mediaRouterProvider.requestIdCounter.getAndIncrement();
        Message obtain = Message.obtain();
        // Identical to setVolume except for message code 8.
        obtain.what = 8;
        obtain.arg1 = andIncrement;
        Bundle bundle = new Bundle();
        bundle.putInt("volume", i);
        bundle.putString("routeId", str);
        obtain.setData(bundle);
        obtain.replyTo = mediaRouterProvider.replyTo;
        try {
            messenger.send(obtain);
        } catch (DeadObjectException unused) {
        } catch (RemoteException e) {
            Log.e("MR2Provider", "Could not send control request to service.", e);
        }
    }
}
