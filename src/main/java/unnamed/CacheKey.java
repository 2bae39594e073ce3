/*
 * Cache key built from a data object, the Keyer for it and options; equality and hashing hand the
 * data part to the keyer rather than to the data's own equals and hashCode.
 */
package unnamed;

public final class CacheKey {
    public final Object data;
    public final Keyer keyer;
    public final coil3.a options;

    public CacheKey(Object data, Keyer keyer, coil3.a options) {
        this.data = data;
        this.keyer = keyer;
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CacheKey) {
                CacheKey cacheKey = (CacheKey) other;
                // Data is compared with keyer.matches only after the keyers are equal, so keys
                // with different keyers never match.
                if (Intrinsics.areEqual(this.keyer, cacheKey.keyer) && this.keyer.matches(this.data, cacheKey.data) && this.options.equals(cacheKey.options)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (keyerHash * 31 + keyHash(data)) * 31 + optionsHash, covering the same three
        // parts that equals compares.
        return this.options.hashCode() + (((this.keyer.hashCode() * 31) + this.keyer.keyHash(this.data)) * 31);
    }
}
