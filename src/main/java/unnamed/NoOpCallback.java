/*
 * A callback whose call does nothing, for places that require one.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    @Override // unnamed.Callback
    public final void call() {
    }
}
