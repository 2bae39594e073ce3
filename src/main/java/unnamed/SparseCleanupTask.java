/*
 * Runnable that performs one of two cleanups on a SessionState, chosen by the action byte. Action
 * 0 makes the release call once for each pending entry and then empties the pending array. Any
 * other value resets the owning manager, but only if this session is still the manager's active
 * one.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseCleanupTask implements Runnable {
    public final byte action;
    public final SessionState session;

    public SparseCleanupTask(SessionState sessionState, byte b) {
        this.action = b;
        this.session = sessionState;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SparseArray pending = this.session.pending;
                int size = pending.size();
                for (int i = 0; i < size; i++) {
                    PendingEntry entry = (PendingEntry) pending.valueAt(i);
                    entry.getClass();
                    PendingEntry.release(null, null);
                }
                // Cleared only after the loop, so indexing up to the saved size stays valid while
                // the loop runs.
                pending.clear();
                break;
            default:
                SessionManager manager = this.session.owner;
                // The identity check stops a task for an older session from resetting a newer one.
                if (manager.activeSession == this.session) {
                    manager.reset();
                }
                break;
        }
    }
}
