/*
 * Immutable holder that pairs a weak reference with a map of values and a long timestamp; it
 * stores only the three values it is given.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry
{
    public final WeakReference reference;
    public final Map values;
    public final long timestamp;
    
    public WeakCacheEntry(final WeakReference reference, final Map values, final long timestamp) {
        super();
        this.reference = reference;
        this.values = values;
        this.timestamp = timestamp;
    }
}
