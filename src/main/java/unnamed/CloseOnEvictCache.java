/*
 * A bounded cache of resources keyed by string: a miss opens the resource through the owner's
 * resources, and any entry leaving the cache has its resource closed.
 */
package unnamed;

public final class CloseOnEvictCache extends BoundedCache {

    public final ResourceOwner owner;

    public CloseOnEvictCache(ResourceOwner owner) {
        super(25);
        this.owner = owner;
    }

    @Override
    public final Object create(Object o) {
        String key = (String) o;
        // getClass() throws NullPointerException on a null key before open is reached.
        key.getClass();
        return this.owner.resources.open(key);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        try {
            Resource resource = (Resource) oldValue;
            resource.getClass();
            resource.close();
        } catch (Throwable thrown) {
            // Any failure from close, checked or not, leaves the removal callback as the original
            // Throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception from close() without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
