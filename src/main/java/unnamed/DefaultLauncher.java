/*
 * Launcher whose start requires a non-null context and posts a DispatchRunnable wrapping the
 * callback to the given executor; stop does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public class DefaultLauncher implements Launcher {
    @Override
    public void start(Context context, Executor executor, LaunchCallback callback) {
        context.getClass();
        executor.execute(new DispatchRunnable(callback, (byte) 28));
    }

    @Override
    public void stop(LaunchCallback callback) {
    }
}
