/*
 * Computes where content of a given size sits inside a given space: horizontally by bias, always
 * at the top, and the same way in either layout direction. Sizes and offsets are packed longs,
 * with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements OffsetCalculator {
    public final float bias;

    public BiasAbsoluteAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final long calculateOffset(long size, long space, LayoutDirection layoutDirection) {
        // Remaining space per axis, packed as x in the high and y in the low 32 bits
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 4294967295L) - (int) (size & 4294967295L) & 4294967295L;
        // x is round((1 + bias) * remainingX / 2) and y is always 0. For a space width of 100 and
        // a content width of 40, remainingX is 60, so bias -1 gives 0, bias 0 gives 30 and bias 1
        // gives 60.
        return (long) Math.round((1.0f + this.bias) * ((int) (remaining >> 32) / 2.0f)) << 32
                | Math.round(0.0f * ((int) (remaining & 4294967295L) / 2.0f)) & 4294967295L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) o;
        // The vertical part is the constant -1, so only bias decides equality, matching hashCode.
        return Float.compare(this.bias, biasAbsoluteAlignment.bias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.bias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.bias + ", verticalBias=-1.0)";
    }
}
