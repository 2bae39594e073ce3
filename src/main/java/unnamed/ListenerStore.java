package unnamed;

/**
 * Owns one listener list, created empty along with the store.
 */
public final class ListenerStore {
    public final ObjectList listeners;

    public ListenerStore() {
        listeners = new ObjectList();
    }
}
