/*
 * Turns an accessibility delegate into a one-argument callback chosen by kind. Kind 0 forwards an
 * accessibility event to the host view's parent, and any other kind restarts scroll observation
 * for a scroll scope.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class ComposeCallback implements ComposeFunction1 {
    public final byte kind;
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public ComposeCallback(AndroidComposeViewAccessibilityDelegateCompat delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        switch (i) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                View view = delegate.view;
                // The parent decides whether the event is sent, and its answer is returned boxed
                // as a Boolean.
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent));
            default:
                ScrollObservationScope it = (ScrollObservationScope) obj;
                // Scopes no longer listed in allScopes are skipped, so observation restarts only
                // for scopes that are still registered.
                if (it.allScopes.contains(it)) {
                    OwnerSnapshotObserver snapshotObserver = delegate.view.getSnapshotObserver();
                    ComposeCallback composeCallback = delegate.scheduleScrollEventIfNeededLambda;
                    PairAction action = new PairAction(it, delegate, (byte) 2);
                    // Reads made by the PairAction are tracked under this scope, and the
                    // delegate's scheduleScrollEventIfNeededLambda is passed as the callback for
                    // changes.
                    snapshotObserver.observer.observeReads(it, composeCallback, action);
                }
                return Unit.INSTANCE;
        }
    }
}
