/*
 * Immutable value for one keyline: its size, adjusted and unadjusted offsets, focal, anchor and
 * pivot flags, and a cutoff. Instances compare, hash and print by all seven fields, so two
 * keylines built from the same arguments behave as the same value in maps and lists.
 */
package unnamed;

public final class Keyline {
    public final float size;
    public final float offset;
    public final float unadjustedOffset;
    public final boolean isFocal;
    public final boolean isAnchor;
    public final boolean isPivot;
    public final float cutoff;

    public Keyline(float size, float offset, float unadjustedOffset, boolean isFocal, boolean isAnchor, boolean isPivot, float cutoff) {
        this.size = size;
        this.offset = offset;
        this.unadjustedOffset = unadjustedOffset;
        this.isFocal = isFocal;
        this.isAnchor = isAnchor;
        this.isPivot = isPivot;
        this.cutoff = cutoff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Keyline)) return false;
        Keyline k = (Keyline) obj;
        // Floats go through Float.compare, so NaN fields count as equal and 0.0f differs from
        // -0.0f; the booleans use plain inequality.
        if (Float.compare(this.size, k.size) != 0) return false;
        if (Float.compare(this.offset, k.offset) != 0) return false;
        if (Float.compare(this.unadjustedOffset, k.unadjustedOffset) != 0) return false;
        if (this.isFocal != k.isFocal) return false;
        if (this.isAnchor != k.isAnchor) return false;
        if (this.isPivot != k.isPivot) return false;
        return Float.compare(this.cutoff, k.cutoff) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, starting from size times 31 and adding
        // the cutoff's hash last.
        return Float.hashCode(this.cutoff) + DataClasses.hashBoolean(DataClasses.hashBoolean(DataClasses.hashBoolean(DataClasses.hashFloat(this.unadjustedOffset, DataClasses.hashFloat(this.offset, Float.hashCode(this.size) * 31, 31), 31), 31, this.isFocal), 31, this.isAnchor), 31, this.isPivot);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order.
        return DataClasses.startBuilder("Keyline(size=", this.size, ", offset=", this.offset, ", unadjustedOffset=").append(this.unadjustedOffset).append(", isFocal=").append(this.isFocal).append(", isAnchor=").append(this.isAnchor).append(", isPivot=").append(this.isPivot).append(", cutoff=").append(this.cutoff).append(")").toString();
    }
}
