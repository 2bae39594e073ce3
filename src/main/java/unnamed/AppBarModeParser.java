/*
 * A Kotlin function object that reads the string preference under the key it is given and turns it
 * into an app bar mode.
 */
package unnamed;

import android.content.SharedPreferences;

import com.velmelio.booming.ui.component.views.TopAppBarLayout;

import kotlin.jvm.functions.Function1;

/**
 * Reads a setting by its key. Kind 0, the app bar mode, gives the stored mode's name as the mode,
 * or null when none is stored.
 */
public final class AppBarModeParser implements Function1 {
    public final SharedPreferences preferences;
    public final byte kind;

    public AppBarModeParser(SharedPreferences preferences, byte kind) {
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        // A missing key gives null rather than a default mode.
        String name = preferences.getString((String) key, null);
        // valueOf throws IllegalArgumentException when the stored name matches no mode.
        return name == null ? null : TopAppBarLayout.AppBarMode.valueOf(name);
    }
}
