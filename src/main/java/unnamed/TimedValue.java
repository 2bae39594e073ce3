/*
 * Immutable copy of a TimedValueBuilder's timestamp, scale and duration, with equality over all
 * three fields and a hash built by Objects.hash from the same fields.
 */
package unnamed;

import java.util.Objects;

public final class TimedValue {
    public final long timestamp;
    public final float scale;
    public final long duration;

    public TimedValue(TimedValueBuilder source) {
        this.timestamp = source.timestamp;
        this.scale = source.scale;
        this.duration = source.duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedValue)) {
            return false;
        }
        TimedValue value = (TimedValue) o;
        // scale is compared with ==, so a NaN scale is unequal to any other TimedValue, and 0.0
        // matches -0.0.
        return this.timestamp == value.timestamp
                && this.scale == value.scale
                && this.duration == value.duration;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.timestamp, this.scale, this.duration);
    }
}
