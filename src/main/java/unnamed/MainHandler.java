/*
 * Handler bound to the main looper, holding a runnable tagged 25 that refers back to this handler,
 * plus pending and callback state.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public final TypedRunnable runnable;
    public boolean pending;
    public CallbackTask callback;

    public MainHandler() {
        super(Looper.getMainLooper());
        this.runnable = new TypedRunnable(this, (byte) 25);
    }
}
