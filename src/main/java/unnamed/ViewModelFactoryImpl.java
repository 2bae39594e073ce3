/*
 * A Koin-based creator for scoped models. create wraps the factory action and the extras in a
 * parameter bundle. Unless the registry's VIEWMODEL_SCOPE_FACTORY option is Boolean.TRUE, it
 * resolves the model directly from the owner scope. With the option on, it opens a fresh scope for
 * each model, links that scope to a non-root owner, and resolves the model there. It then
 * registers a closer in the model's closeable store, so the scope is closed together with the
 * model.
 */
package unnamed;

import org.koin.core.option.KoinOption;

public final class ViewModelFactoryImpl implements ViewModelCreator {
    public final Action factory;
    public final ScopeQualifier qualifier;
    public final ScopeContainer owner;
    public final ViewLayout parentScope;

    public ViewModelFactoryImpl(ViewLayout viewLayout, ScopeContainer scopeContainer, ScopeQualifier qualifier, Action factory) {
        // Calling getClass() throws NullPointerException for a null container, so a null owner is
        // rejected at construction.
        scopeContainer.getClass();
        this.parentScope = viewLayout;
        this.owner = scopeContainer;
        this.qualifier = qualifier;
        this.factory = factory;
    }

    @Override
    public final ScopedModel create(final ViewLayout stateRegistry, ExtrasBundle viewModelState) {
        ParameterBundle defParameters = new ParameterBundle(this.factory, viewModelState);
        ScopeRegistry registry = this.owner.registry;
        OptionsHolder options = registry.options;
        KoinOption option = KoinOption.VIEWMODEL_SCOPE_FACTORY;
        Object optionValue = options.values.get(option);
        // A missing option counts as off; only Boolean.TRUE turns on per-model scopes.
        if (!AppUtils.areEqual(optionValue == null ? null : optionValue, Boolean.TRUE)) {
            return (ScopedModel) this.owner.resolve(this.parentScope, defParameters, this.qualifier);
        }
        // A dedicated scope is created for the model and closed together with it.
        String scopeId = stateRegistry.getName() + "-" + SharedUtils.uniqueSuffix();
        // The scope id joins the name of stateRegistry and a unique suffix with a dash, so
        // repeated creations get distinct scopes.
        ScopeContainer scope = registry.createScope(scopeId, new ClassQualifier(stateRegistry), null, ScopeArchetype.INSTANCE);
        ScopeContainer owner = this.owner;
        // Only a non-root owner is linked, so that lookups in the new scope can also reach the
        // owner scope.
        if (!owner.isRoot) {
            scope.linkTo(owner);
        }
        ScopedModel model = (ScopedModel) scope.resolve(this.parentScope, defParameters, this.qualifier);
        ScopeCloser closer = new ScopeCloser(scopeId, registry);
        CloseableStore store = model.closeableStore;
        // If the store was already cleared, the closer runs immediately, because a later clear
        // would never come to close the scope.
        if (store.cleared) {
            CloseableStore.closeQuietly(closer);
            return model;
        }
        // The closer is added under the store's own lock.
        synchronized (store.lock) {
            store.closeables.add(closer);
        }
        return model;
    }
}
