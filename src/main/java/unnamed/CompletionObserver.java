/*
 * Completion node that disposes its callback when completion is reported, whatever the Throwable,
 * and returns false from onCancelling.
 */
package unnamed;

public final class CompletionObserver extends CompletionNode {
    public final Disposable callback;

    public CompletionObserver(Disposable callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onCancelling() {
        return false;
    }

    @Override
    public final void onComplete(Throwable th) {
        this.callback.dispose();
    }
}
