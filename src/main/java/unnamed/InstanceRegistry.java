/*
 * Concurrent map from RegistryKey to instance: getOrPut creates a missing instance on demand,
 * getRequired throws through ExceptionThrower when the key is absent, getOrNull returns null
 * instead, and register replaces any existing entry.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {
    public final ConcurrentHashMap instances;

    public InstanceRegistry() {
        this.instances = new ConcurrentHashMap();
    }

    public final Map getInstances() {
        return this.instances;
    }

    /**
     * If two threads miss at the same time, both run defaultValue, but putIfAbsent keeps only the
     * first value stored and both callers return it, so the losing instance is dropped.
     */
    public final Object getOrPut(RegistryKey key, ComposeFunction0 defaultValue) {
        ConcurrentHashMap instances = this.instances;
        Object returnValue = instances.get(key);
        if (returnValue != null) {
            return returnValue;
        }
        Object create = defaultValue.invoke();
        Object put = instances.putIfAbsent(key, create);
        if (put != null) {
            create = put;
        }
        return create;
    }

    public final Object getRequired(RegistryKey key) {
        Object getIfAvailable = getInstances().get(key);
        if (getIfAvailable != null) {
            return getIfAvailable;
        }
        ExceptionThrower.throwError("No instance for key ", key);
        return null;
    }

    public final Object getOrNull(RegistryKey key) {
        return getInstances().get(key);
    }

    public final void register(RegistryKey key, Object instance) {
        // ConcurrentHashMap rejects null keys and values, so registering null throws
        // NullPointerException.
        getInstances().put(key, instance);
    }
}
