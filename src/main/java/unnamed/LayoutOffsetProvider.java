/*
 * Computes a packed offset as the sum of three parts: the source's packed size, the provider's
 * size converted to an offset, and a density-derived offset for targetSize in the given layout
 * direction. An unspecified provider size falls back to the last size seen.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutOffsetProvider implements OffsetCalculator {
    public final Density density;
    public final SizeProvider sizeProvider;
    public long lastSize;

    public LayoutOffsetProvider(Density density, SizeProvider sizeProvider) {
        this.density = density;
        this.sizeProvider = sizeProvider;
        this.lastSize = 0L;
    }

    @Override
    public final long calculateOffset(long sourcePosition, long targetSize, LayoutSize sourceSize, LayoutDirection layoutDirection) {
        long providerSize = sizeProvider.getSize();
        // Unspecified size (NaN in both halves): fall back to the last known size
        if ((0x7fffffff7fffffffL & providerSize) == 9205357640488583168L) {
            providerSize = lastSize;
        }
        // Stored on every call so the next unspecified size reuses it; before any specified size
        // arrives, the fallback is 0.
        lastSize = providerSize;

        long sourceLayoutOffset = density.toOffset(targetSize, 0L, layoutDirection);
        long sourceOrigin = sourceSize.getPackedSize();
        long translatedOrigin = IntSizes.toOffset(providerSize);

        long adjustedPosition = PackedIntPair.add(sourceOrigin, translatedOrigin);
        // The packed pairs are added component-wise through PackedIntPair.add.
        return PackedIntPair.add(adjustedPosition, sourceLayoutOffset);
    }
}
