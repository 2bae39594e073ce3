/*
 * Caches each TypeDescriptor's Java class name in a static concurrent map, resolving it through
 * ClassMapping.javaClassOf only on a miss.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();

    public static final String getCachedClassName(TypeDescriptor type) {
        ConcurrentHashMap cache = nameCache;
        String name = (String)cache.get(type);
        // The get and the put are separate steps, so threads that miss at the same time may each
        // resolve the name and store it.
        if (name == null) {
            Class clazz = ClassMapping.javaClassOf(type);
            name = clazz.getName();
            cache.put(type, name);
        }
        return name;
    }
}
