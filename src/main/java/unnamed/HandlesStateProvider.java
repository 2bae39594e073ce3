/*
 * Saves and restores state bundles for handles kept in a lazily obtained provider map.
 * performRestore runs once until the next save. It merges any earlier restored bundle with the one
 * consumed from the registry under the SavedStateHandlesProvider key. saveState starts from that
 * merged bundle and lays each handle's non-empty saved bundle over it under the handle's key. It
 * then clears the restored flag, so a later performRestore consumes from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class HandlesStateProvider implements StateProvider2 {
    public boolean restored;

    public Bundle restoredState;

    public final StateRegistry registry;

    public final PreferenceStore providers;

    public HandlesStateProvider(StateRegistry registry, StoreOwner viewModelStoreOwner) {
        registry.getClass();
        this.registry = registry;
        this.providers = kotlin.a.a(new DispatchCallable(viewModelStoreOwner, (byte) 13));
    }

    @Override
    public final Bundle saveState() {
        kotlin.collections.b.y();
        Bundle output = ComposableLambdaFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle restored = this.restoredState;
        if (restored != null) {
            output.putAll(restored);
        }
        ProviderMap map = (ProviderMap) this.providers.getValue();
        for (Map.Entry entry : (Set<Map.Entry>) map.handles.entrySet()) {
            String key = (String) entry.getKey();
            ProviderEntry provider = (ProviderEntry) entry.getValue();
            StateSaver saveStateCallback = (StateSaver) provider.handle.savedStateProvider;
            Bundle state = saveStateCallback.saveState();
            // Handles with nothing to save are left out, so an entry from the restored bundle
            // under the same key survives in the output.
            if (!state.isEmpty()) {
                key.getClass();
                output.putBundle(key, state);
            }
        }
        this.restored = false;
        return output;
    }

    public final void performRestore() {
        if (!this.restored) {
            Bundle it = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            kotlin.collections.b.y();
            Bundle bundle = ComposableLambdaFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
            Bundle restored = this.restoredState;
            if (restored != null) {
                bundle.putAll(restored);
            }
            if (it != null) {
                // Registry entries are added last, so they override keys taken from an earlier
                // restored bundle.
                bundle.putAll(it);
            }
            this.restoredState = bundle;
            this.restored = true;
            ProviderMap map = (ProviderMap) this.providers.getValue();
        }
    }
}
