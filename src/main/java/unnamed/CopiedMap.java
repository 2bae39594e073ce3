/*
 * Takes a snapshot of another Extras map's entries at construction and answers lookups from that
 * copy, so later changes to the source are not seen.
 */
package unnamed;

public final class CopiedMap extends Extras {
    public CopiedMap(Extras extras) {
        super();
        extras.getClass();
        this.map.putAll(extras.map);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return this.map.get(key);
    }

    public CopiedMap(int i) {
        this(NoOpAction.INSTANCE);
    }
}
