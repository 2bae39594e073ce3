/*
 * Tracks listener handles and their owner-observer bindings; unregister drops a handle from both,
 * detaches its observer from the owner, then runs the callback given at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final HashMap bindings = new HashMap();
    public final Runnable onEmpty;

    public ListenerRegistry(Runnable runnable) {
        this.onEmpty = runnable;
    }

    public final void unregister(ListenerHandle listenerHandle) {
        this.listeners.remove(listenerHandle);
        ListenerBinding binding = (ListenerBinding) this.bindings.remove(listenerHandle);
        if (binding != null) {
            binding.owner.removeObserver(binding.observer);
            binding.observer = null;
        }
        // Runs on every call, even when the handle was never registered.
        this.onEmpty.run();
    }
}
