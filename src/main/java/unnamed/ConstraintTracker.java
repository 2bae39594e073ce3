/*
 * Tracks which work specs need a metered network and reports to a ConstraintsMonitor whether that
 * network state is met. updateTasks rebuilds the id list from the given specs, then leaves or
 * joins the shared StateTracker controller's listeners under the controller's lock; the first
 * listener to join makes the controller read the system state and start tracking. The tracker
 * copies the controller's state into currentState, and notifyListener turns it into an
 * onConstraintsMet or onConstraintsNotMet call on the monitor's callback, made under the monitor's
 * lock.
 */
package unnamed;

import androidx.work.NetworkType;

import java.util.ArrayList;

public abstract class ConstraintTracker {
    public Object currentState;
    public ConstraintsMonitor listener;
    public final ArrayList workSpecIds = new ArrayList<>();
    public final StateTracker controller;

    public ConstraintTracker(StateTracker controller) {
        this.controller = controller;
    }

    /**
     * A spec counts only if its required network type is exactly METERED.
     */
    public boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    /**
     * The state is unmet unless the network is both connected and metered; state must be a
     * NetworkState or the cast throws.
     */
    public boolean isStateUnmet(Object state) {
        NetworkState networkState = (NetworkState)state;
        return !networkState.connected || !networkState.metered;
    }

    /**
     * The id list is cleared and refilled on every call, so it holds only ids from the latest
     * specs; a spec that appears twice adds its id twice.
     */
    public final void updateTasks(Iterable workSpecs) {
        this.workSpecIds.clear();

        WorkSpec spec;
        for (Object specObj : workSpecs) {
            spec = (WorkSpec) specObj;
            if (this.matchesConstraint(spec)) {
                this.workSpecIds.add(spec.id);
            }
        }

        // With no matching specs the tracker leaves the controller; otherwise it tries to join it.
        if (this.workSpecIds.isEmpty()) {
            this.controller.removeListener(this);
        } else {
            synchronized(this.controller.lock) {
                // Only when add reports a change does the tracker take the controller's state and
                // notify here.
                if (this.controller.listeners.add(this)) {
                    // The first listener triggers a fresh read of the system state and starts
                    // tracking, so later listeners reuse the controller's cached state.
                    if (this.controller.listeners.size() == 1) {
                        this.controller.currentState = this.controller.readSystemState();
                        LogcatLogger.getInstance().debug(StateTracker.TAG, String.format("%s: initial state = %s", this.controller.getClass().getSimpleName(), this.controller.currentState));
                        this.controller.startTracking();
                    }

                    this.currentState = this.controller.currentState;
                    this.notifyListener(this.listener, this.currentState);
                }
            }
        }

        // This notifies even when the block above already did; with no ids it does nothing,
        // because notifyListener returns early.
        this.notifyListener(this.listener, this.currentState);
    }

    /**
     * Does nothing when no ids are tracked or no listener is set; a null state is handled like an
     * unmet one.
     */
    public final void notifyListener(ConstraintsMonitor listener, Object state) {
        if (!this.workSpecIds.isEmpty() && listener != null) {
            if (state != null && !this.isStateUnmet(state)) {
                ArrayList workSpecIds = this.workSpecIds;
                synchronized(listener.lock) {
                    ArrayList<String> workSpecIdsLocal = new ArrayList<>();

                    for (Object workSpecIdObj : workSpecIds) {
                        String workSpecId = (String) workSpecIdObj;
                        // Only the tracked ids that the monitor itself reports as met are passed
                        // on in this call.
                        if(listener.isConstraintMet(workSpecId)) {
                            LogcatLogger.getInstance().debug(ConstraintsMonitor.TAG, "Constraints met for " + workSpecId);
                            workSpecIdsLocal.add(workSpecId);
                        }
                    }

                    ConstraintsCallback listenerInner = listener.callback;
                    if (listenerInner != null) {
                        listenerInner.onConstraintsMet(workSpecIdsLocal);
                    }
                }
            } else {
                ArrayList workSpecIds = this.workSpecIds;
                synchronized(listener.lock) {
                    ConstraintsCallback listenerInner = listener.callback;
                    if (listenerInner != null) {
                        // On an unmet state the tracker's own id list is passed, not a copy of it.
                        listenerInner.onConstraintsNotMet(workSpecIds);
                    }
                }
            }
        }
    }
}
