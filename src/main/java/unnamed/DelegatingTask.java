/*
 * A final BaseTask subclass constructed from a ListenableResult argument.
 */
package unnamed;

public final class DelegatingTask extends BaseTask {
    public DelegatingTask(ListenableResult listenableFuture) {
    }
}
