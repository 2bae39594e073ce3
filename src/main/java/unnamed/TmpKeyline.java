/*
 * Immutable value of a keyline size and anchor flag. equals compares sizes with Float.compare, so
 * NaN equals NaN and 0.0 differs from -0.0, and hashCode uses Float.hashCode, which agrees with
 * that equality.
 */
package unnamed;

public final class TmpKeyline {

    public final float size;
    public final boolean isAnchor;

    public TmpKeyline(boolean isAnchor, float size) {
        this.size = size;
        this.isAnchor = isAnchor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TmpKeyline)) {
            return false;
        }
        TmpKeyline tmpKeyline = (TmpKeyline) obj;
        return Float.compare(this.size, tmpKeyline.size) == 0 && this.isAnchor == tmpKeyline.isAnchor;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAnchor) + Float.hashCode(this.size) * 31;
    }

    @Override
    public final String toString() {
        return "TmpKeyline(size=" + this.size + ", isAnchor=" + this.isAnchor + ")";
    }
}
