/*
 * Executor that forwards each task to a wrapped executor, and the per-instance mode byte decides
 * whether a rejected task is caught or thrown.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    public final byte mode;
    public final Executor executor;
    /**
     * Read only in mode 0, where it is cast to ExecutionErrorHandler, so that mode needs a handler
     * of that type.
     */
    public final Object errorHandler;

    public ExecutorWrapper(Executor executor, Object errorHandler, byte mode) {
        this.mode = mode;
        this.executor = executor;
        this.errorHandler = errorHandler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        byte mode = this.mode;
        Executor executor = this.executor;
        switch (mode) {
            case 0:
                // Rejections are reported to the handler instead of being thrown
                try {
                    executor.execute(runnable);
                    return;
                } catch (RejectedExecutionException e) {
                    ((ExecutionErrorHandler) this.errorHandler).handle(e);
                    return;
                }
            // Any mode other than 0 lets RejectedExecutionException reach the caller of execute.
            default:
                executor.execute(runnable);
                return;
        }
    }
}
