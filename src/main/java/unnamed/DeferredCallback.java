/*
 * Forwards launch to whichever ResultLauncher the shared AtomicReference holds at call time, and
 * fails with a message while it is still empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallback extends ResultLauncher {
    public final AtomicReference target;
    public DeferredCallback(AtomicReference target) {
        this.target = target;
    }
    @Override
    public final void launch(Object input) {
        ResultLauncher caller = (ResultLauncher) this.target.get();
        if (caller != null) {
            caller.launch(input);
        } else {
            Checks.fail("Operation cannot be started before fragment is in created state");
        }
    }
}
