/*
 * Shared helper over Android window APIs. It measures the window height left after system bar
 * insets and forwards fit-insets sides and types to LayoutParams.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper instance = new WindowInsetsHelper();

    public final int getAvailableHeight(Window window) {
        WindowMetrics metrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets insets = metrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        // Bounds height minus top and bottom system-bar insets: 2400 tall with 100 top and 150
        // bottom gives 2150. Side insets are not subtracted.
        return metrics.getBounds().height() - (insets.top + insets.bottom);
    }

    public final void setFitInsetsSides(WindowManager.LayoutParams params, int sides) {
        params.setFitInsetsSides(sides);
    }

    public final void setFitInsetsTypes(WindowManager.LayoutParams params, int types) {
        params.setFitInsetsTypes(types);
    }
}
