/*
 * Launcher tied to one registry key. Launching looks up the key's request code, adds the key to
 * the registry's list d and asks the registry to start the contract with the input. If that
 * throws, the key is taken back out. b hands the key to registry.f.
 */
package unnamed;

import java.util.ArrayList;

public final class RegistryLauncher extends u6 {
        public final byte mode;
        public final a7 registry;
        public final String key;
        public final p6 contract;
        public RegistryLauncher(a7 registry, String key, p6 contract, byte mode) {
            super();
            this.mode = mode;
            this.registry = registry;
            this.key = key;
            this.contract = contract;
        }

        @Override
        public void a(Object input) {
            byte mode = this.mode;
            p6 contract = this.contract;
            String key = this.key;
            a7 registry = this.registry;
            // Both mode branches run the same steps, so the mode byte changes nothing here.
            switch (mode) {
                case 0:
                    ArrayList launchedKeys = registry.d;
                    // Keys with no request code take the else branch, which fails with a message
                    // naming the contract and input.
                    Object index = registry.b.get(key);
                    if (index != null) {
                        int requestCode = ((Number)index).intValue();
                        // The key is added before the launch so it is in the list while registry.b
                        // runs. If that call throws, the key is removed again and the exception is
                        // rethrown, so a failed launch leaves no stale key.
                        launchedKeys.add(key);
                        try {
                            registry.b(requestCode, contract, input);
                        } catch (Exception e) {
                            launchedKeys.remove(key);
                            throw e;
                        }
                    } else {
                        Errors.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    }
                    return;
                default:
                    ArrayList keys = registry.d;
                    Object index2 = registry.b.get(key);
                    if (index2 != null) {
                        int requestCode = ((Number)index2).intValue();
                        // Same add, launch and rollback order as the branch above.
                        keys.add(key);
                        try {
                            registry.b(requestCode, contract, input);
                        } catch (Exception e) {
                            keys.remove(key);
                            throw e;
                        }
                    } else {
                        Errors.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    }
                    return;
            }
        }

        /**
         * Passes only this launcher's key to registry.f; the contract and mode play no part.
         */
        public void b() {
            this.registry.f(this.key);
        }
    }
