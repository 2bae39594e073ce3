/*
 * Value wrapper around a map whose equality and hash follow the map, with a shared EMPTY instance
 * built from an empty LinkedHashMap passed through PaintFactory.toReadOnlyMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {

    public static final Extras EMPTY;
    public final Map data;

    public Extras(Map data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Extras(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        // The hash comes from the map alone, so two Extras over equal maps hash alike.
        return this.data.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extras)) {
            return false;
        }
        Extras otherExtras = (Extras) other;
        return AppUtils.objectsEqual(this.data, otherExtras.data);
    }

    static {
        EMPTY = new Extras(PaintFactory.toReadOnlyMap(new LinkedHashMap()));
    }
}
