/*
 * Runnable with two behaviours chosen by kind. Kind 0 completes the given future with the result
 * of the worker's a(). Any other kind waits for that future to yield ForegroundInfo, starts a
 * SetForegroundRunnable on the foreground updater's executor, and hands the runnable's new future
 * to the wrapper's resultFuture. A missing ForegroundInfo, or any failure from get, is passed to
 * resultFuture through j instead.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

public final class ForegroundUpdateTask implements Runnable {
    public final byte kind;
    public final androidx.work.impl.utils.futures.b future;
    public final WorkerWrapper wrapper;
    public ForegroundUpdateTask(WorkerWrapper workerWrapper, androidx.work.impl.utils.futures.b source, byte b) {
        this.kind = b;
        this.wrapper = workerWrapper;
        this.future = source;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        androidx.work.impl.utils.futures.b source = this.future;
        WorkerWrapper workerWrapper = this.wrapper;
        switch (b) {
            case 0:
                source.k(workerWrapper.worker.a());
                return;
            default:
                androidx.work.impl.utils.futures.b result = workerWrapper.resultFuture;
                WorkSpec workSpec = workerWrapper.workSpec;
                try {
                    // get blocks until source completes and rethrows its failure, which the catch
                    // below forwards to result.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) source.get();
                    if (foregroundInfo != null) {
                        WorkLogger.getInstance().debug(WorkerWrapper.TAG, "Updating notification for " + workSpec.workerClassName);
                        ListenableWorker worker = workerWrapper.worker;
                        // The worker is flagged before the foreground request is queued.
                        worker.w = true;
                        ForegroundUpdater foregroundUpdater = workerWrapper.foregroundUpdater;
                        Context context = workerWrapper.appContext;
                        UUID uuid = worker.t.a;
                        androidx.work.impl.utils.futures.b setForegroundFuture = new androidx.work.impl.utils.futures.b();
                        foregroundUpdater.taskExecutor.execute(new SetForegroundRunnable(foregroundUpdater, setForegroundFuture, uuid, foregroundInfo, context, (byte) 1));
                        result.k(setForegroundFuture);
                        return;
                    }
                    // Reached only when get returned null; the exception is thrown so the same
                    // catch reports it through result.
                    throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                } catch (Throwable th) {
                    result.j(th);
                    return;
                }
        }
    }
}
