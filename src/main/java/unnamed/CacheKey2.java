/*
 * Value key that pairs a string with a map passed through ni4.K; equals, hashCode and toString all
 * cover both fields, so two keys with equal parts match in hash-based lookups.
 */
package unnamed;

import java.util.Map;

public final class CacheKey2 {
    public final String key;
    public final Map extras;

    public CacheKey2(String key, Map extras) {
        this.key = key;
        this.extras = ni4.K(extras);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 cacheKey2 = (CacheKey2) o;
        return Intrinsics.areEqual(this.key, cacheKey2.key)
                && Intrinsics.areEqual(this.extras, cacheKey2.extras);
    }

    @Override
    public int hashCode() {
        int hashCode = key.hashCode();
        // Standard 31-multiplier combination: a key hash of 2 and an extras hash of 5 give 2 * 31
        // + 5 = 67. A null key makes this throw NullPointerException, while equals accepts null
        // through areEqual.
        return extras.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "Key(key=" + key + ", extras=" + extras + ")";
    }
}
