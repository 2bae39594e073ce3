/*
 * Contract for placing children: arrange writes positions from sizes, density, layout direction
 * and an int, and spacing defaults to zero.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Arrangement {
    void arrange(ShapeDensity density, int i, int[] sizes, LayoutDirection layoutDirection, int[] positions);
    default float getSpacing() {
        return 0.0f;
    }
}
