/*
 * Death recipient that holds a bottom sheet host and does nothing in binderDied; the constructor
 * also creates a SessionCallbackBridge around this instance.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {
    public final BottomSheetHost owner;

    public BinderDeathWatcher(BottomSheetHost sheetHost) {
        this.owner = sheetHost;
        new SessionCallbackBridge(this);
    }

    @Override
    public final void binderDied() {
    }
}
