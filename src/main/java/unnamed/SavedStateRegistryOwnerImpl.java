/*
 * Links a Compose saveable registry to the saved-state and lifecycle owner contracts. The saveable
 * calls go straight to the wrapped registry. The lifecycle registry and the saved-state controller
 * are created on first use. On construction, a Bundle stored under the SavedStateRegistry key is
 * restored, and a provider built from this object is registered under that same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateRegistryOwnerImpl implements SaveableRegistryContract, SavedStateOwner {
    /**
     * This stays null until getLifecycle is first called.
     */
    public LifecycleRegistryImpl lifecycleRegistry;
    public SavedStateController savedStateController;
    public final SaveableRegistry owner;

    @Override
    public final RegistryEntry registerProvider(String key, ComposeFunction0 valueProvider) {
        return owner.registerProvider(key, valueProvider);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return owner.canBeSaved(value);
    }

    @Override
    public final Map performSave() {
        return owner.performSave();
    }

    @Override
    public final Object consumeRestored(String key) {
        return owner.consumeRestored(key);
    }

    /**
     * The bundle matters only on the first call, which creates the controller and restores it
     * once. Later calls return the existing controller and ignore their argument.
     */
    public final SavedStateController ensureSavedStateController(Bundle bundle) {
        SavedStateController controller = savedStateController;
        if (controller == null) {
            DrmBuilder drmBuilder = new DrmBuilder(this, new DispatchCallable(this, (byte) 14));
            SavedStateController newController = new SavedStateController(drmBuilder);
            savedStateController = newController;
            // The restore runs right after creation, before any caller gets the controller.
            newController.performRestore(bundle);
            return newController;
        }
        return controller;
    }

    @Override
    public final AbstractLifecycle getLifecycle() {
        LifecycleRegistryImpl registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistryImpl(this, false);
            lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override // unnamed.SavedStateOwner
    public final SavedStateRegistry getSavedStateRegistry() {
        // Passing null means that, when no Bundle was found at construction, the controller is
        // created and restored with null.
        return ensureSavedStateController(null).registry;
    }

    public SavedStateRegistryOwnerImpl(SaveableRegistry saveableRegistry) {
        owner = saveableRegistry;
        // A stored value that is not a Bundle is treated as if nothing had been saved.
        Object consumeRegistryState = saveableRegistry.consumeRestored("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = consumeRegistryState instanceof Bundle ? (Bundle) consumeRegistryState : null;
        if (bundle != null) {
            // Restoring happens before the provider is registered under the same key.
            ensureSavedStateController(bundle);
        }
        saveableRegistry.registerProvider("androidx.savedstate.SavedStateRegistry", new DispatchCallable(this, (byte) 12));
    }
}
