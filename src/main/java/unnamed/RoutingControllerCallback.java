/*
 * Relays each MediaRouter2 routing controller update to the MediaRouteObserver given at
 * construction, passing the controller along as received.
 */
package unnamed;

import android.media.MediaRouter2;

public final class RoutingControllerCallback extends MediaRouter2.ControllerCallback {
   
    public final MediaRouteObserver owner;

    public RoutingControllerCallback(MediaRouteObserver observer) {
        owner = observer;
    }
   
    @Override // MediaRouter2.ControllerCallback
    public final void onControllerUpdated(MediaRouter2.RoutingController controller) {
        owner.onControllerUpdated(controller);
        
    }
    
}
