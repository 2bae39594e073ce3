/*
 * Wraps a packed long that names a unit, and compares and hashes by that long alone.
 */
package unnamed;

public final class UnitValue {
    public final long packedValue;

    public UnitValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsImpl(long v1, long v2) {
        return v1 == v2;
    }

    /**
     * Only three exact values are named: 0 is Unspecified, 1L << 32 is Sp and 2L << 32 is Em. Any
     * other value, even one with extra low bits, is Invalid.
     */
    public static String unitName(long packedValue) {
        return equalsImpl(packedValue, 0L) ? "Unspecified" :
                (equalsImpl(packedValue, 4294967296L) ? "Sp" :
                        (equalsImpl(packedValue, 8589934592L) ? "Em" : "Invalid"));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof UnitValue) {
            return (this.packedValue == ((UnitValue) other).packedValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return unitName(this.packedValue);
    }
}
