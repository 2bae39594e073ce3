/*
 * Memoizes per-index tone values: valueAt(i) computes a value once, through ToneResolver for mode
 * 0 or AlternateToneResolver for any other mode, always passing minValue and 200.0, and keeps it
 * in the HashMap keyed by the boxed index.
 */
package unnamed;

import java.util.HashMap;

public final class InterpolationCache {
    public final byte mode;
    public final HashMap cache;
    public final double minValue;
    public final double maxValue;

    public InterpolationCache(double d, double d2, byte mode) {
        this.mode = mode;
        // Both branches initialize the fields identically; mode only takes effect in valueAt.
        switch (mode) {
            case 1:
                this.cache = new HashMap();
                this.minValue = d;
                this.maxValue = d2;
                return;
            default:
                this.cache = new HashMap();
                this.minValue = d;
                this.maxValue = d2;
                return;
        }
    }

    public final double valueAt(int i) {
        byte b = this.mode;
        HashMap map = this.cache;
        switch (b) {
            case 0:
                // A null lookup means the index has not been computed yet; later calls return the
                // stored Double.
                if (map.get(i) == null) {
                    map.put(i, Double.valueOf(ToneResolver.resolve(this.minValue, 200.0d, i).value));
                }
                return ((Double) map.get(i)).doubleValue();
            default:
                if (map.get(i) == null) {
                    map.put(i, Double.valueOf(AlternateToneResolver.resolve(this.minValue, 200.0d, i).value));
                }
                return ((Double) map.get(i)).doubleValue();
        }
    }
}
