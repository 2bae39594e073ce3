/*
 * Keeps its own copy of the given map, which keeps the entry order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapCopy {
    public final LinkedHashMap map;

    public MapCopy(LinkedHashMap map) {
        // putAll copies into a fresh map, so later changes to the argument do not show here; a
        // null argument throws NullPointerException.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.map = linkedHashMap;
        linkedHashMap.putAll(map);
    }
}
