/*
 * Base class that stores one host component as both initial and current and creates a Handler and
 * an empty TaskQueue for subclasses. The no-argument Handler binds to the constructing thread's
 * Looper, so construction needs a thread that has one.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerBackedBase extends ViewProvider {
    public final Handler handler;
    public final TaskQueue queue;
    public final HostComponent initial;
    public final HostComponent current;

    public HandlerBackedBase(HostComponent host) {
        final Handler handler = new Handler();
        this.initial = host;
        this.current = host;
        this.handler = handler;
        this.queue = new TaskQueue();
    }
}
