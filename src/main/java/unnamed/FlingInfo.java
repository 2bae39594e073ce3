/*
 * Immutable value describing a fling by its initial velocity, distance and duration, with
 * field-by-field equality, a hash built from the same three fields, and a readable string form.
 */
package unnamed;

public final class FlingInfo {

    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo other = (FlingInfo) obj;
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f,
        // which keeps equals in step with Float.hashCode.
        if (Float.compare(initialVelocity, other.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(distance, other.distance) != 0) {
            return false;
        }
        return duration == other.duration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(duration) + DataClasses.hashFloat(distance, Float.hashCode(initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        return DataClassStrings.finish(DataClasses.startBuilder("FlingInfo(initialVelocity=", initialVelocity, ", distance=", distance, ", duration="), duration, ")");
    }
}
