/*
 * Single-method contract that computes an integer offset from layout info, a packed size, an
 * extent and a layout direction.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutInfo;

import androidx.compose.ui.unit.LayoutDirection;

public interface OffsetProvider {
    int calculateOffset(final LayoutInfo layout, final long packedSize, final int extent, final LayoutDirection layoutDirection);
}
