/*
 * Runs submitted tasks one at a time on a delegate executor. execute wraps each runnable, queues
 * it, and starts it at once only when no task is active; scheduleNext moves the head of the queue
 * into activeTask and hands it to the delegate. The two constructors differ only in the delegate
 * type and in the wrapper each variant queues. Every access to the queue and to activeTask inside
 * this class holds lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable activeTask;
    public final byte variant;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;

    public SerialExecutor(Executor executor) {
        this.variant = 1;
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public SerialExecutor(TaskExecutor executor) {
        this.variant = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = executor;
    }

    public final void scheduleNext() {
        switch (this.variant) {
            case 0:
                synchronized (this.lock) {
                    // An empty queue yields null, which clears activeTask, so the next execute
                    // call starts its task immediately.
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.activeTask = runnable;
                    if (runnable != null) {
                        ((TaskExecutor) this.delegate).execute(runnable);
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    Object next = this.tasks.poll();
                    this.activeTask = (Runnable) next;
                    if (next != null) {
                        this.delegate.execute((Runnable) next);
                    }
                }
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new TransitionListener(this, runnable, (byte) 1));
                    // While a task is active, the new wrapper waits in the queue.
                    if (this.activeTask == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    this.tasks.offer(new SerialTask(runnable, this, (byte) 15));
                    if (this.activeTask == null) {
                        scheduleNext();
                    }
                }
                break;
        }
    }
}
