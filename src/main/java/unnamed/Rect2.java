/*
 * Holds four float edges and answers geometry queries on them. Points, sizes and offsets come in
 * and go out as longs packed in the class's stated layout. Each transform returns a new Rect2 and
 * never changes the receiver.
 */
package unnamed;

/**
 * Immutable rectangle given by its left, top, right and bottom edges. Packed longs hold x in the
 * high 32 bits and y in the low 32 bits as raw float bits.
 */
public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Half-open test: the left and top edges are inside, the right and bottom edges are not. For
     * (0,0,10,10), the point (10,5) is outside.
     */
    public final boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final boolean isEmpty() {
        // Both operators are evaluated, with no short-circuit. An inverted rect such as (5,0,3,4)
        // counts as empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    // Bits set in mask keep the edge of rect; otherwise top and bottom become unbounded.
    public static Rect2 copy(Rect2 rect, float left, float right, int mask) {
        // Mask 10 sets bits 2 and 8, so it keeps the rect's top and bottom and takes left and
        // right from the arguments.
        float f2 = (mask & 1) != 0 ? rect.left : left;
        float f3 = (mask & 2) != 0 ? rect.top : Float.NEGATIVE_INFINITY;
        float f4 = (mask & 4) != 0 ? rect.right : right;
        float f5 = (mask & 8) != 0 ? rect.bottom : Float.POSITIVE_INFINITY;
        return new Rect2(f2, f3, f4, f5);
    }

    public final long packedCenter() {
        float f2 = MathUtil.divideAndOffset(this.right, this.left, 2.0f, this.left);
        float f3 = MathUtil.divideAndOffset(this.bottom, this.top, 2.0f, this.top);
        // The x value goes to the high half and the y value to the low half; masking y avoids sign
        // extension.
        return Float.floatToRawIntBits(f3) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(f2)) << 32;
    }

    public final long packedCenterXBottom() {
        float f2 = MathUtil.divideAndOffset(this.right, this.left, 2.0f, this.left);
        return Float.floatToRawIntBits(this.bottom) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(f2)) << 32;
    }

    public final long packedSize() {
        float f2 = this.right - this.left;
        float f3 = this.bottom - this.top;
        // For (2,3,12,8), this packs width 10 high and height 5 low. An inverted rect gives
        // negative sizes.
        return Float.floatToRawIntBits(f3) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(f2)) << 32;
    }

    public final long packedTopLeft() {
        return Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(this.left)) << 32;
    }

    public final boolean overlaps(Rect2 rect) {
        // Uses strict inequalities, so rects that only share an edge, such as (0,0,5,5) and
        // (5,0,10,5), do not overlap.
        return this.left < rect.right & rect.left < this.right & this.top < rect.bottom & rect.top < this.bottom;
    }

    public final Rect2 offset(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 offsetByPacked(long packedOffset) {
        // The high half shifts left and right, and the low half shifts top and bottom.
        float dx = this.left + Float.intBitsToFloat((int) (packedOffset >> 32));
        float dy = this.top + Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL));
        float dr = this.right + Float.intBitsToFloat((int) (packedOffset >> 32));
        float db = this.bottom + Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL));
        return new Rect2(dx, dy, dr, db);
    }

    public final Rect2 intersect(Rect2 rect) {
        // (0,0,10,10) with (5,5,20,20) gives (5,5,10,10). Disjoint inputs give an inverted result
        // that isEmpty reports as empty.
        return new Rect2(
                Math.max(this.left, rect.left),
                Math.max(this.top, rect.top),
                Math.min(this.right, rect.right),
                Math.min(this.bottom, rect.bottom)
        );
    }

    @Override
    public final String toString() {
        String s1 = AlignmentHelper.formatValue(this.left);
        String s2 = AlignmentHelper.formatValue(this.top);
        String s3 = AlignmentHelper.formatValue(this.right);
        String s4 = AlignmentHelper.formatValue(this.bottom);
        return FormatUtils.appendAndBuild(MathUtil.startBuilder("Rect.fromLTRB(", s1, ", ", s2, ", "), s3, ", ", s4, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect2)) return false;

        Rect2 rect = (Rect2) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, in line with
        // Float.hashCode.
        if (Float.compare(this.left, rect.left) != 0) return false;
        if (Float.compare(this.top, rect.top) != 0) return false;
        if (Float.compare(this.right, rect.right) != 0) return false;
        return Float.compare(this.bottom, rect.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the four edges in left, top, right, bottom order with multiplier 31.
        int result = Float.hashCode(this.left) * 31;
        result = MathUtil.hashStep(this.top, result, 31);
        result = MathUtil.hashStep(this.right, result, 31);
        return Float.hashCode(this.bottom) + result;
    }
}
