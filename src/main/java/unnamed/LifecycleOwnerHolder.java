/*
 * Holds the lifecycle object passed in and returns that same reference from getLifecycle.
 */
package unnamed;

public final class LifecycleOwnerHolder implements Event2 {
    public final RequestTarget lifecycle;

    public LifecycleOwnerHolder(RequestTarget lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final RequestTarget getLifecycle() {
        return this.lifecycle;
    }
}
