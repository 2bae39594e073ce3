/*
 * Groups disposables that share one external set with a pending list of providers, which starts
 * with room for 16 entries. Attaching and detaching do nothing. dispose walks the pending
 * providers in order; for each one it removes that provider's disposable from the shared set and
 * then disposes it.
 */
package unnamed;

import java.util.Set;

public final class DisposableGroup implements Disposable {
    public final Set disposables;
    public final ElementList pending = new ElementList(new DisposableProvider[16], 0);

    public DisposableGroup(Set set) {
        this.disposables = set;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void dispose() {
        ElementList elementList = this.pending;
        Object[] providers = elementList.items;
        int count = elementList.size;
        for (int index = 0; index < count; index++) {
            Disposable disposable = ((DisposableProvider) providers[index]).getDisposable();
            // Removing the disposable from the shared set before disposing it means the set no
            // longer lists an object that is already torn down.
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }
}
