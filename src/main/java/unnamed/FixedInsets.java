/*
 * An insets source with only a bottom edge: top, left and right are always 0, whatever density or
 * layout direction is passed. Equality, hashing and the text form all depend on the bottom value
 * alone, so two instances with the same bottom work as the same map key.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class FixedInsets implements InsetsSource {
    public final int bottom;

    public FixedInsets(int i) {
        this.bottom = i;
    }

    @Override
    public final int getTop(DensityInfo density) {
        return 0;
    }

    @Override
    public final int getLeft(DensityInfo density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getBottom(DensityInfo density) {
        // Returned exactly as stored, with no density conversion, so the value stays in whatever
        // unit the constructor received.
        return this.bottom;
    }

    @Override
    public final int getRight(DensityInfo density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedInsets)) {
            return false;
        }
        FixedInsets fixedInsets = (FixedInsets) obj;
        // The bottom value is the only state, so comparing it decides equality in full.
        if (this.bottom != fixedInsets.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Using the bottom value as the hash keeps hashCode consistent with equals.
        return this.bottom;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Insets(left=0, top=0, right=0, bottom=", this.bottom, ")");
    }
}
