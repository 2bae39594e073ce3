/*
 * Abstract lookup of views by integer id, paired with a readiness check.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider {
    public abstract View findViewById(int i);

    public abstract boolean isReady();
}
