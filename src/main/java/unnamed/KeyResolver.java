/*
 * Store wrapper that hands the key's parent to createParents before resolving the key through its
 * delegate.
 */
package unnamed;

public final class KeyResolver extends DelegatingStore {

        @Override
        public final StoreEntry resolveKey(StoreKey key, boolean includeAll) {
            StoreKey parent = key.parent();
            // A key with no parent skips that step.
            if (parent != null) {
                createParents(parent);
            }
            return this.delegate.resolveKey(key, includeAll);
        }

        public KeyResolver(Store store) {
            super(store);
        }
    }
