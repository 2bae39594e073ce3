/*
 * Float helpers for 2D geometry on packed offsets.
 */
package unnamed;

public abstract class OffsetMath {
    public static final long ZeroOffset = PackedOffsets.pack(0.0f, 0.0f);
    public static final float Pi = 3.1415927f;

    /**
     * Divides each component by the vector's length, so (3, 4) becomes (0.6, 0.8), and a zero
     * vector fails instead.
     */
    public static final long unitVector(float f, float f2) {
        float fSqrt = (float) Math.sqrt((f2 * f2) + (f * f));
        if (fSqrt > 0.0f) {
            return PackedOffsets.pack(f / fSqrt, f2 / fSqrt);
        }
        Checks.fail("Required distance greater than zero");
        return 0L;
    }

    /**
     * A weight f3 of 0 returns f, and a weight of 1 returns f2.
     */
    public static final float lerp(float f, float f2, float f3) {
        return (f2 * f3) + ((1.0f - f3) * f);
    }

    /**
     * Maps any value into [0, 1): -0.25 gives 0.75 and 1.25 gives 0.25.
     */
    public static final float wrapFraction(float f) {
        return ((f % 1.0f) + 1.0f) % 1.0f;
    }

    public static long offsetFromAngle(float f, float f2) {
        double d = f2;
        return CollectionUtils.subtract(CollectionUtils.add(f, PackedOffsets.pack((float) Math.cos(d), (float) Math.sin(d))), ZeroOffset);
    }
}
