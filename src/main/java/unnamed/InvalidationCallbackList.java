/*
 * Tracks remote callbacks registered with a Room multi-instance invalidation service, and when a
 * callback's process dies, removes that callback's cookie from the service's collection t.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        this.service = multiInstanceInvalidationService;
    }

    /**
     * RemoteCallbackList calls this after a registered callback's hosting process has died.
     */
    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        // The cookie is the client id registered with the service
        this.service.t.remove((Integer) obj);
    }
}
