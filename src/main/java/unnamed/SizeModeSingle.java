/*
 * A stateless SizeMode whose toString gives "SizeMode.Single". INSTANCE is the shared instance.
 */
package unnamed;

import androidx.glance.appwidget.SizeMode;

public final class SizeModeSingle implements SizeMode {
    public static final SizeModeSingle INSTANCE = new SizeModeSingle();

    @Override
    public final String toString() {
        return "SizeMode.Single";
    }
}
