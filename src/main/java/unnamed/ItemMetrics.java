/*
 * Describes an item's sizing. Implementers must supply three packed sizes and a progress value,
 * while minimum offset, scroll factor, touch target, maximum size and spacing have defaults.
 */
package unnamed;

public interface ItemMetrics {
    default float getMinOffset() {
        return 0.0f;
    }

    default float getScrollFactor() {
        return 2.0f;
    }

    default long getTouchTargetSize() {
        return SizePacking.pack(48.0f, 48.0f);
    }

    default float getMaxSize() {
        return Float.MAX_VALUE;
    }

    default float getSpacing() {
        return 16.0f;
    }

    long getPrimarySize();

    long getSecondarySize();

    long getDefaultSize();

    float getProgress();
}
