/*
 * Supplies one fixed corner radius whatever rectangle is asked about: getRadius ignores its RectF
 * and returns the value given at construction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedRadius implements RadiusProvider {
    public final float radius;

    public FixedRadius(float f) {
        this.radius = f;
    }

    @Override
    public final float getRadius(RectF rectF) {
        return this.radius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedRadius)) {
            return false;
        }
        FixedRadius fixedRadius = (FixedRadius) obj;
        // Primitive == treats 0.0f and -0.0f as equal and a NaN radius as unequal to itself.
        return this.radius == fixedRadius.radius;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }

    public final String toString() {
        // A radius of 8.0 prints as "8.0px".
        return this.radius + "px";
    }
}
