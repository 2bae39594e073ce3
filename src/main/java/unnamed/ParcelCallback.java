/*
 * Callback that receives a RemoteItem with an int type and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface ParcelCallback {
    void onResult(RemoteItem remoteItem, int type) throws RemoteException;
}
