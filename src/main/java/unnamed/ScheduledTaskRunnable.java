/*
 * Defers a task submission. When run, it wraps the priority, callback and force flag in a new
 * ScheduledTask tied to the owner, then submits that task to the owner together with the stored
 * request.
 */
package unnamed;

public final class ScheduledTaskRunnable implements Runnable {
    public final TaskScheduler owner;
    public final TaskRequest request;
    public final int priority;
    public final TaskCallback callback;
    public final boolean force;

    public ScheduledTaskRunnable(TaskScheduler owner, TaskRequest request, int priority, TaskCallback callback, boolean force) {
        this.owner = owner;
        this.request = request;
        this.priority = priority;
        this.callback = callback;
        this.force = force;
    }

    @Override
    public final void run() {
        TaskScheduler scheduler = this.owner;
        ScheduledTask newData = new ScheduledTask(scheduler, this.priority, this.callback, this.force);
        scheduler.submit(request, newData);
    }
}
