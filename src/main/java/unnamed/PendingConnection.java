/*
 * Represents one session switch waiting to take effect on a SessionHost, which is held only
 * through a weak reference. finish installs the new session and callback on the host, posts a
 * change message and refreshes the host. Before that it releases the old callbacks, if the host
 * still has the session seen at construction. cancel only reports 0 to this connection's own
 * callback. At most one of the two takes effect, because both return early once finished or
 * cancelled is set. Construction also posts a ThrottleCallback to the host's handler with a 15000
 * ms delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class PendingConnection {

    public final WeakReference hostRef;
    public final Session replacementSession;
    public final Session previousSession;
    public final Session pendingSession;
    public final RouteController callback;
    public final int requestId;
    public boolean finished = false;
    public boolean cancelled = false;
    public final boolean reportResult;
    public final ArrayList queuedItems;

    public PendingConnection(SessionHost host, Session pendingSession, RouteController callback,
                             int requestId, boolean reportResult, Session replacementSession, Collection queuedItems) {
        this.hostRef = new WeakReference(host);
        this.pendingSession = pendingSession;
        this.callback = callback;
        this.requestId = requestId;
        this.reportResult = reportResult;
        // The session is captured now; finish compares it with the host's current session to
        // decide whether the old callbacks still belong to it.
        this.previousSession = host.session;
        this.replacementSession = replacementSession;
        // Copying the items means later changes to the caller's collection do not reach finish.
        this.queuedItems = queuedItems == null ? null : new ArrayList(queuedItems);
        host.handler.postDelayed(new ThrottleCallback(this, (byte) 8), 15000L);
    }

    public final void finish() {
        ThreadGuard.check();
        if (this.finished || this.cancelled) {
            return;
        }

        SessionHost host = (SessionHost) this.hostRef.get();
        // Only the host's current pending connection may finish. If the host is gone or another
        // connection has replaced this one, this one is cancelled instead.
        if (host != null && host.pendingConnection == this) {
            // Both flags are set before any callback runs, so a finish or cancel reached from
            // inside those callbacks returns early.
            this.finished = true;
            host.pendingConnection = null;

            SessionHost currentHost = (SessionHost) this.hostRef.get();
            if (currentHost != null) {
                HashMap callbacks = currentHost.callbacks;
                Session previousSession = this.previousSession;
                int id = this.requestId;
                // Old callbacks are released only when the host still holds the session seen at
                // construction; otherwise they are left alone.
                if (currentHost.session == previousSession) {
                    Message disconnectMsg = currentHost.handler.obtainMessage(263, previousSession);
                    disconnectMsg.arg1 = id;
                    disconnectMsg.sendToTarget();
                    RouteController ctl = currentHost.callback;
                    if (ctl != null) {
                        // The host's main callback and each callback in the map receive the
                        // request id and are completed, and then the map is emptied.
                        ctl.notifyResult(id);
                        currentHost.callback.complete();
                    }
                    if (!callbacks.isEmpty()) {
                        Iterator it = callbacks.values().iterator();
                        while (it.hasNext()) {
                            RouteController c = (RouteController) it.next();
                            c.notifyResult(id);
                            c.complete();
                        }
                        callbacks.clear();
                    }
                    currentHost.callback = null;
                }
            }

            SessionHost currentHost2 = (SessionHost) this.hostRef.get();
            if (currentHost2 != null) {
                Session session = this.pendingSession;
                currentHost2.session = session;
                currentHost2.callback = this.callback;
                Handler handler = currentHost2.handler;
                boolean report = this.reportResult;
                Session replacement = this.replacementSession;
                int id2 = this.requestId;
                // Without a replacement, the message carries the previous session; otherwise it
                // carries the replacement. Either way it also carries the new session and the
                // report flag, with the request id in arg1.
                if (replacement == null) {
                    Session previous = this.previousSession;
                    handler.getClass();
                    Message msg = handler.obtainMessage(262, new TargetState(previous, session, report));
                    msg.arg1 = id2;
                    msg.sendToTarget();
                } else {
                    handler.getClass();
                    Message msg2 = handler.obtainMessage(264, new TargetState(replacement, session, report));
                    msg2.arg1 = id2;
                    msg2.sendToTarget();
                }

                // Callbacks are cleared again whether or not the earlier block ran.
                currentHost2.callbacks.clear();
                currentHost2.sendPendingUpdates();
                currentHost2.notifySessionChanged();

                ArrayList items = this.queuedItems;
                // Queued items are applied only when some were given and the new session returns a
                // selection state.
                if (items != null) {
                    PlaylistSelectionState selection = currentHost2.session.getSelectionState();
                    if (selection != null) {
                        selection.updateEntries(items);
                    }
                }
            }
        } else {
            cancel();
        }
    }

    public final void cancel() {
        if (this.finished || this.cancelled) {
            return;
        }
        this.cancelled = true;

        RouteController ctl = this.callback;
        if (ctl != null) {
            // A cancelled connection reports 0 instead of its request id and then completes its
            // callback; the host is not touched.
            ctl.notifyResult(0);
            ctl.complete();
        }
    }
}
