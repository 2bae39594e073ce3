/*
 * Shows or hides an activity window's system bars through the AndroidX insets controller,
 * depending on whether the side panel is on screen.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ShuffleChip {
    private ShuffleChip() {
    }

    /** The system bars give their room to the side panel while it shows beside the cover. */
    public static void applyVisibility(Activity activity, boolean sidePanelShown) {
        Window window = activity.getWindow();
        // The compat controller is built from the window and its decor view and works the same on
        // every supported API level.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (sidePanelShown) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }
}
