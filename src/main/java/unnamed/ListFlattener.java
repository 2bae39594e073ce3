/*
 * Drains one of the holder's two provider lists. Mode 0 takes primaryProviders and any other mode
 * takes secondaryProviders. Each provider is invoked in index order, and every list it returns is
 * appended to one new ArrayList. The holder's list is then replaced with the empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ListFlattener implements ComposeFunction0 {
    public final byte mode;
    public final PendingListsHolder holder;

    public ListFlattener(final PendingListsHolder holder, final byte mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                final List providers = this.holder.secondaryProviders;
                final ArrayList list = new ArrayList();
                // The size is read once before the loop. Results are concatenated in provider
                // order, so providers returning [a, b] and [c] yield [a, b, c].
                for (int size = providers.size(), i = 0; i < size; ++i) {
                    CollectionHelpers.addAll((List)((ComposeFunction0)providers.get(i)).invoke(), list);
                }
                // Because the list is cleared after collecting, a second call with no new
                // providers returns an empty list.
                this.holder.secondaryProviders = EmptyList.INSTANCE;
                return list;
            }
            case 0: {
                final List providers = this.holder.primaryProviders;
                final ArrayList list2 = new ArrayList();
                for (int size = providers.size(), j = 0; j < size; ++j) {
                    CollectionHelpers.addAll((List)((ComposeFunction0)providers.get(j)).invoke(), list2);
                }
                this.holder.primaryProviders = EmptyList.INSTANCE;
                return list2;
            }
        }
    }
}
