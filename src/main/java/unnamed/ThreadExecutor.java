/*
 * Runs each submitted task on a newly created and started thread, with no pooling or queuing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable render) {
        new Thread(render).start();
    }
}
