/*
 * Four float edges, labelled left, top, right and bottom by toString, that start at zero and
 * change in place. include clips the rectangle to another one. offset shifts it by a packed pair
 * of floats. isEmpty reports when no area is left, which is already true for a new all-zero
 * instance.
 */
package unnamed;

public final class MutableRect {
    public float a;
    public float b;
    public float c;
    public float d;

    public MutableRect() {
        float f = 0;
        this.a = f;
        this.b = f;
        this.c = f;
        this.d = f;
    }

    /**
     * Intersection, e.g. (0,0,100,100) with (20,10,150,80) becomes (20,10,100,80).
     */
    public final void include(float f, float f2, float f3, float f4) {
        this.a = Math.max(f, this.a);
        this.b = Math.max(f2, this.b);
        this.c = Math.min(f3, this.c);
        this.d = Math.min(f4, this.d);
    }

    public final boolean isEmpty() {
        // Zero width or zero height counts as empty; the single | evaluates both comparisons.
        return this.a >= this.c | this.b >= this.d;
    }

    public final void offset(long j) {
        // The high 32 bits hold the x float's bit pattern and the low 32 bits hold y's; each half
        // is reinterpreted, not converted.
        float offsetX = Float.intBitsToFloat((int) (j >> 32));
        float offsetY = Float.intBitsToFloat((int) (j & 4294967295L));
        this.a += offsetX;
        this.b += offsetY;
        this.c += offsetX;
        this.d += offsetY;
    }

    @Override
    public final String toString() {
        String left = AlignmentHelper.formatFloat(this.a);
        String top = AlignmentHelper.formatFloat(this.b);
        String right = AlignmentHelper.formatFloat(this.c);
        String bottom = AlignmentHelper.formatFloat(this.d);
        StringBuilder builder = MathUtil.startBuilder("MutableRect(", left, ", ", top, ", ");
        builder.append(right);
        builder.append(", ");
        builder.append(bottom);
        builder.append(")");
        return builder.toString();
    }
}
