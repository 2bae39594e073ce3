/*
 * Wraps a packed long that holds a text size: a unit index in bits 32 to 39 and the float value's
 * bits in the low 32 bits. describe turns it into text, and equality and hashing use only the
 * packed long.
 */
package unnamed;

public final class TextUnit {

    public static final UnitValue[] unitTypes = {
        new UnitValue(0L),
        new UnitValue(4294967296L),
        new UnitValue(8589934592L)
    };

    public final long packedValue;

    public TextUnit(long l) {
        this.packedValue = l;
    }

    public static final boolean equals_impl0(long l, long l1) {
        return l == l1;
    }

    // The unit type lives in the upper 32 bits.
    public static final long unpackType(long l) {
        // The mask keeps bits 32 to 39, so an index above 2 falls outside unitTypes and throws
        // ArrayIndexOutOfBoundsException.
        return unitTypes[(int) ((l & 0xff00000000L) >>> 32)].rawValue;
    }

    // The value is stored as float bits in the lower 32 bits.
    public static final float unpackValue(long l) {
        // For example, low bits 0x41400000 give 12.0f.
        return Float.intBitsToFloat((int) (l & 0xffffffffL));
    }

    public static String describe(long l) {
        long j = unpackType(l);
        if (UnitValue.isRawEqual(j, 0L)) {
            return "Unspecified";
        } else if (UnitValue.isRawEqual(j, 4294967296L)) {
            // A value of 12 yields "12.0.sp", because the float prints with its decimal.
            return unpackValue(l) + ".sp";
        } else if (UnitValue.isRawEqual(j, 8589934592L)) {
            return unpackValue(l) + ".em";
        } else {
            return "Invalid";
        }
    }

    public boolean equals(Object other) {
        return other instanceof TextUnit && this.packedValue == ((TextUnit) other).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return describe(this.packedValue);
    }
}
