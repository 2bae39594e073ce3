/*
 * Wraps a string key with value equality: two keys are equal exactly when their strings are equal,
 * and the hash is the string's hash.
 */
package unnamed;

public final class OpaqueKey {

    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof OpaqueKey)) return false;

        OpaqueKey that = (OpaqueKey) o;

        return key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return FormatUtils.wrap("OpaqueKey(key=", key, ")");
    }
}
