/*
 * Treats a long as two 32-bit ints, with the high half first and the low half second. Static
 * helpers pack, compare, add, subtract and format such values. The class itself wraps one packed
 * long for equality, hashing and toString.
 */
package unnamed;

public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long j) {
        this.packed = j;
    }

    // Bit 1 of the mask takes the high half from the packed value, bit 2 the low half
    public static long pack(int i, int i2, int i3, long j) {
        if ((i3 & 1) != 0) {
            i = (int) (j >> 32);
        }
        // Masking with 0xffffffffL keeps a negative int from sign-extending into the high half.
        // For example, pack(-1, 2, 0, 0) gives 0xFFFFFFFF00000002.
        long j2 = i & 0xffffffffL;
        if ((i3 & 2) != 0) {
            i2 = (int) (j & 0xffffffffL);
        }
        return (j2 << 32) | (0xffffffffL & i2);
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final long minus(long j, long j2) {
        // Each half is subtracted on its own as an int, and the low result is masked before being
        // combined, so a borrow in the low half never reaches the high half.
        return (long) ((int) (j >> 32) - (int) (j2 >> 32)) << 32
                | (int) (j & 0xffffffffL) - (int) (j2 & 0xffffffffL) & 0xffffffffL;
    }

    public static final long plus(long j, long j2) {
        return (long) ((int) (j >> 32) + (int) (j2 >> 32)) << 32
                | (int) (j & 0xffffffffL) + (int) (j2 & 0xffffffffL) & 0xffffffffL;
    }

    public static String format(long j) {
        return StringFormats.join("(", (int) (j >> 32), (int) (j & 0xffffffffL), ", ", ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedIntPair) {
            return this.packed == ((PackedIntPair) obj).packed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
