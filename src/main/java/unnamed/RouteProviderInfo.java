/*
 * Groups one route provider's descriptor, its component info copied at construction, a trust flag,
 * its routes and an optional controller, and looks routes up by id.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayList;

public final class RouteProviderInfo {
    public final ProviderDescriptor providerDescriptor;
    public final MessengerHolder componentInfo;
    public final boolean isTrusted;
    public final ArrayList routes = new ArrayList();
    public RouteController routeController;

    public RouteProviderInfo(ProviderDescriptor providerDescriptor, boolean isTrusted) {
        this.providerDescriptor = providerDescriptor;
        this.componentInfo = providerDescriptor.componentInfo;
        this.isTrusted = isTrusted;
    }

    public final RouteInfo findRouteById(String id) {
        ArrayList routes = this.routes;
        int size = routes.size();
        int index = 0;
        // Linear scan that returns the first route whose id equals the argument, or null when none
        // matches or the list is empty.
        while (index < size) {
            Object item = routes.get(index);
            index++;
            RouteInfo route = (RouteInfo) item;
            if (route.id.equals(id)) {
                return route;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Shows only the package name of the provider's component.
        return "MediaRouter.RouteProviderInfo{ packageName=" + ((ComponentName) componentInfo.componentName).getPackageName() + " }";
    }
}
