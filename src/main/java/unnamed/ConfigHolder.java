/*
 * Holds a single Palette given at construction in the final config field.
 */
package unnamed;

import androidx.palette.graphics.Palette;

public final class ConfigHolder {
    public final Palette config;

    public ConfigHolder(Palette palette) {
        this.config = palette;
    }
}
