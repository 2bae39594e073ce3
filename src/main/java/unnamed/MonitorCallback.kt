/*
 * All three route events, selected, unselected and changed, lead to the same call on the monitor.
 * The monitor is held for the callback's whole life. The router, route and reason arguments are
 * never inspected.
 */
package unnamed

import androidx.mediarouter.media.MediaRouter

/** Media route callback of AudioDeviceMonitor: a route change re-reads the current output. */
class MonitorCallback(val monitor: AudioDeviceMonitor, val kind: Byte) : MediaRouter.Callback() {
    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int, requestedRoute: MediaRouter.RouteInfo) =
        monitor.updateCurrentDevice()

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) =
        monitor.updateCurrentDevice()

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = monitor.updateCurrentDevice()
}
