/*
 * Wraps a map without copying it, so changes made through the caller's reference show here too.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder {
    public final LinkedHashMap map;

    public MapHolder(LinkedHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality follows Map.equals, so two holders whose maps have the same entries are equal
        // regardless of order.
        if (other instanceof MapHolder) {
            return this.map.equals(((MapHolder) other).map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mutating the map changes this hash, which breaks lookups while the holder sits in a
        // hash-based collection.
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
