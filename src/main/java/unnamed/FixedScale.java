/*
 * ContentScale that ignores both sizes and always returns a factor of 1.0 for both halves of a
 * packed long. Equality, hash and text all reflect that one constant.
 */
package unnamed;

public final class FixedScale implements ContentScale {
    @Override
    public final long computeScaleFactor(long srcSize, long dstSize) {
        // The raw bits of 1.0f fill both the upper and the lower 32 bits; the mask keeps the lower
        // half from sign-extending into the upper one.
        long scaleFactor = (((long) Float.floatToRawIntBits(1.0f)) << 32) | (((long) Float.floatToRawIntBits(1.0f)) & 0xffffffffL);
        return scaleFactor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedScale)) {
            return false;
        }
        Float.compare(1.0f, 1.0f);
        // Every FixedScale carries the same value, so any two instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
