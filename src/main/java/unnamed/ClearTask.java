/*
 * Task whose run clears a target chosen by kind. Kind 0 detaches a Subscription from every
 * subscription in its list and then empties that list. Any other kind clears the target's c
 * collection and resets d and g while holding the lock on c.
 */
package unnamed;

import java.util.ArrayList;

public final class ClearTask implements Task {
    public final byte kind;
    public final Object target;

    public ClearTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.Task
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                Subscription subscription = (Subscription) this.target;
                ArrayList arrayList = subscription.subscribers;
                int size = arrayList.size();
                // Size is read once, and the loop removes this subscription from the other
                // subscriptions' lists; this list is cleared only after the loop.
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    ((Subscription) obj).subscribers.remove(subscription);
                }
                arrayList.clear();
                return;
            default:
                com.jsyn.ports.a port = (com.jsyn.ports.a) this.target;
                // Clearing and both resets happen inside one synchronized block, so code that also
                // locks c sees either all or none of them.
                synchronized (port.c) {
                    port.c.clear();
                    port.d = null;
                    port.g = false;
                }
                return;
        }
    }
}
