/*
 * Base callback for data-change notices: onChanged must be implemented, and every range and policy
 * hook does nothing by default.
 */
package unnamed;

public abstract class DataChangeObserver {
    public abstract void onChanged();

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    /**
     * Drops the payload and forwards to the two-argument overload.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    }

    public void onStateRestorationPolicyChanged() {
    }
}
