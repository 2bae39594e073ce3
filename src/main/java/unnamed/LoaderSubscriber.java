/*
 * Receives the outcome of a CompatLoader's load and reports it to that loader's registry. An error
 * goes straight to the registry's failure handler. A schema is stored on the loader, a Lifecycle
 * processor is built from it with the registry's span factory and glyph checker, and the waiting
 * callbacks are moved out of the registry.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class LoaderSubscriber extends AppUtils {
    public final CompatLoader state;

    public LoaderSubscriber(CompatLoader loader) {
        this.state = loader;
    }

    @Override
    public final void onError(Throwable th) {
        this.state.registry.onLoadFailed(th);
    }

    @Override
    public final void onEvent(Schema schema) {
        CompatLoader loader = this.state;
        loader.metadata = schema;
        CompatRegistry registry = loader.registry;
        loader.processor = new Lifecycle(schema, registry.spanFactory, registry.glyphChecker, Build.VERSION.SDK_INT >= 34 ? IntArraySets.createIntArraySet() : KotlinHelpers.emptySet());
        CompatRegistry target = this.state.registry;
        ArrayList list = new ArrayList<>();
        // Mark as loaded and take over the pending callbacks under the write lock.
        ((ReadWriteLock) target.lock).writeLock().lock();
        try {
            target.loadState = 1;
            list.addAll(target.pendingCallbacks);
            target.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) target.lock).writeLock().unlock();
        }
        // Callbacks are posted to the main handler only after the write lock is released, so they
        // never run while it is held.
        target.mainHandler.post(new CallbackDispatcher(list, target.loadState, null));
    }
}
