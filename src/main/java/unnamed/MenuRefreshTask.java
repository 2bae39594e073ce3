/*
 * Runs one of two actions on a HostActivity: mode 0 hands it to the static dispatchPending, and
 * any other mode calls its invalidateMenu.
 */
package unnamed;

public final class MenuRefreshTask implements Runnable {
    public final byte mode;
    public final HostActivity owner;

    public MenuRefreshTask(HostActivity activity, byte b) {
        this.mode = b;
        this.owner = activity;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        HostActivity activity = this.owner;
        switch (mode) {
            case 0:
                HostActivity.dispatchPending(activity);
                return;
            default:
                activity.invalidateMenu();
                return;
        }
    }
}
