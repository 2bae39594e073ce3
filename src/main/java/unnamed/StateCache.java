/*
 * Creates one StateEntry lazily, keeps it in a Compose state cell that starts out null, and
 * refreshes it on every getOrCreate call.
 */
package unnamed;

public final class StateCache {
    public final StateStore store;
    public final StateSpec spec;
    public final StateFlowHolder valueState;

    public StateCache(StateStore store, StateSpec spec, String name) {
        this.store = store;
        this.spec = spec;
        this.valueState = androidx.compose.runtime.m.g(null);
    }

    public final StateEntry getOrCreate(ComposeFunction1 onActionSent, Object key, ScopeHandle scopeHandle, ComposeFunction1 onStateRequested) {
        StateFlowHolder valueState = this.valueState;
        StateEntry entry = (StateEntry) ((MutableStateCell) valueState).getValue();
        BaseStateStore store = this.store;
        if (entry == null) {
            // On the first call only, onStateRequested runs twice on the store's current state:
            // once for the binding's initial state and once for the spec.scopeFactory input. The
            // handle is activated before the binding is added to store.bindings.
            Object initialState = onStateRequested.invoke(store.currentState());
            Object scopeState = onStateRequested.invoke(store.currentState());
            StateSpec spec = this.spec;
            ScopeHandle handle = (ScopeHandle) spec.scopeFactory.invoke(scopeState);
            handle.activate();
            StateBinding binding = new StateBinding(store, initialState, handle, spec);
            entry = new StateEntry(this, binding, onActionSent, onStateRequested);
            ((MutableStateCell) valueState).setValue(entry);
            store.bindings.add(binding);
        }
        // Every call, new or cached, replaces both callbacks and updates the entry with the
        // store's current version, key and scopeHandle.
        entry.onStateRequested = onStateRequested;
        entry.onActionSent = onActionSent;
        entry.update(store.currentVersion(), key, scopeHandle);
        return entry;
    }
}
