/*
 * Keeps AutoCloseable resources in a CloseableMap so they are closed together when the owner is
 * cleared. addCloseable registers a resource under a key, and getCloseable reads it back under the
 * map's lock. close closes every stored resource once and then calls the onCleared hook.
 */
package unnamed;

public abstract class CloseableViewModel {
   
    public final CloseableMap closeables;

    public CloseableViewModel() {
        this.closeables = new CloseableMap();
    }

    public void onCleared() {

    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        var closeables = this.closeables;
        // Once close has run, a late resource is closed at once instead of being stored.
        if (closeables.closed) {
            CloseableMap.closeSafely(closeable);
            return;
        }
        synchronized (closeables.lock) {
            // put hands back what the key held before, or null for a new key, and that goes to
            // closeSafely, so replacing a key closes the old object.
            closeable = (AutoCloseable) closeables.keyed
                .put(key, closeable);
        }
        CloseableMap.closeSafely(closeable);
    }

    public final void close() {
        var closeables = this.closeables;
        if (!closeables.closed) {
            closeables.closed = true;
            synchronized (closeables.lock) {
                var keys = closeables.keyed.values().iterator();
                while (keys.hasNext()) {
                    CloseableMap.closeSafely((AutoCloseable) keys.next());
                }
                var closeables0 = closeables.set.iterator();
                while (closeables0.hasNext()) {
                    CloseableMap.closeSafely((AutoCloseable) closeables0.next());
                }
                // Only the unkeyed set is emptied; keyed entries stay, so getCloseable can still
                // return them after they were closed.
                closeables.set.clear();
            }
        }
        // This sits outside the closed check, so onCleared runs on every call to close.
        this.onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable closeable;
        var closeables = this.closeables;
        synchronized (closeables.lock) {
            closeable = (AutoCloseable) closeables.keyed.get(key);
        }
        return closeable;
    }
}
