/*
 * Tracks whether one child counts toward its group's active total. setEnabled adjusts
 * group.activeCount, fires the group's onActive or onInactive when the total crosses zero, and
 * passes an enabled child to group.dispatchValue. The group's changingActiveState flag keeps these
 * transitions from running inside one another.
 */
package unnamed;

public abstract class ChildNode {

    public boolean enabled;
    public final CounterGroup group;
    public int index;
    public final EventLogger eventLogger;

    public ChildNode(CounterGroup group,EventLogger eventLogger){
        this.group = group;
        index = -1;
        this.eventLogger = eventLogger;
    }

    public final void setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            this.enabled = enabled;
            int changedNumberOfEnabledChildren = enabled ? 1 : -1;
            int prevActiveCount = group.activeCount;
            group.activeCount += changedNumberOfEnabledChildren;
            if (!group.changingActiveState) {
                group.changingActiveState = true;
                try {
                    // Loops until the total stops moving, so changes made by nested setEnabled
                    // calls during onActive or onInactive are also seen. Those nested calls only
                    // adjust the count while the flag is set. For example, going from 0 to 1 fires
                    // onActive once, and the loop then ends.
                    for (int currentActiveCount = group.activeCount; prevActiveCount != currentActiveCount; currentActiveCount = group.activeCount) {
                        if (prevActiveCount == 0 && currentActiveCount > 0) {
                            group.onActive();
                        } else if (prevActiveCount > 0 && currentActiveCount == 0) {
                            group.onInactive();
                        }
                        prevActiveCount = currentActiveCount;
                    }
                } finally {
                    group.changingActiveState = false;
                }
            }
            if (this.enabled) {
                group.dispatchValue(this);
            }
        }
    }

    public boolean handleEvent(Event2 event2) {
        return false;
    }

    public void onSetup() {
    }

    public boolean isActive() {
        return true;
    }

}
