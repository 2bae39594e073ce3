/*
 * Answers whether the active network reports internet capability. When the class was given no
 * ConnectivityManager, it returns whatever answer the caller chose.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Whether the device can reach the internet now, asked of the system's ConnectivityManager.
 */
public final class NetworkStatus {
    public final ConnectivityManager connectivityManager;

    public NetworkStatus(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * whenUnknown is the answer when there is no ConnectivityManager to ask.
     */
    public boolean isAvailable(boolean whenUnknown) {
        if (connectivityManager == null) {
            return whenUnknown;
        }
        // With no active network the capabilities come back null, which gives false.
        // NET_CAPABILITY_INTERNET means the network claims internet access, not that the access
        // was validated.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
