/*
 * Forwards the stored Action to a PlayerListener's onSurfaceChanged when invoked; every switch id,
 * 0 included, takes that one branch, so the byte never changes behavior.
 */
package unnamed;

public final class ActionConsumer implements ConsumerLambda {
    public final byte switchId;
    public final Action action;

    public ActionConsumer(Action action, byte b) {
        this.switchId = b;
        this.action = action;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.switchId) {
            case 0:
            default:
                ((PlayerListener) obj).onSurfaceChanged(this.action);
                return;
        }
    }
}
