/*
 * Computes an offset from a size, the available space and the layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface OffsetCalculator {
    long calculateOffset(long size, long space, LayoutDirection layoutDirection);
}
