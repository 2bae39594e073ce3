/*
 * A single-method callback, so a lambda can implement it.
 */
package unnamed;

import com.velmelio.booming.core.model.PaletteColor;

/** Told the colour of the cover the cover pager shows. */
public interface ColorChangeListener {
    void onColorChanged(PaletteColor color);
}
