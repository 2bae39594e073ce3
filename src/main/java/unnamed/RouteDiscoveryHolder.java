/*
 * Its static initializer runs Bootstrap, then builds and discards an empty route discovery
 * preference.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import com.google.common.collect.ImmutableList;

public final class RouteDiscoveryHolder {
    static {
        Bootstrap.initialize();
        new RouteDiscoveryPreference.Builder(ImmutableList.of(), false).build();
    }
}
