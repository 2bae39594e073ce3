/*
 * Keeps values restored from an earlier save and providers registered per key, and merges both
 * into one map on save. registerProvider appends a provider to the list for a non-blank key.
 * performSave copies the restored entries, then overwrites each provider key with what its
 * providers return now, each value checked by the saver. consumeRestored hands out the restored
 * values for a key one at a time, first to last.
 */
package unnamed;

import androidx.compose.runtime.saveable.ScatterMapWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SaveableRegistry implements StateRegistry {
    /**
     * Predicate used by canBeSaved; its result is cast to Boolean.
     */
    public final ComposeFunction1 saver;
    /**
     * Built once by the constructor; it is null when the given map is null or empty.
     */
    public final SlotMap restored;
    /**
     * Created on the first registration; it maps each key to its providers, in registration order.
     */
    public SlotMap providers;

    public SaveableRegistry(Map restored, ComposeFunction1 canBeSaved) {
        this.saver = canBeSaved;
        SlotMap restoredMap;
        if (restored != null && !restored.isEmpty()) {
            restoredMap = new SlotMap(restored.size());
            for (Map.Entry entry : (Set<Map.Entry>) restored.entrySet()) {
                restoredMap.set(entry.getKey(), entry.getValue());
            }
        } else {
            restoredMap = null;
        }
        this.restored = restoredMap;
    }

    /**
     * The key is accepted once any non-whitespace character is found, so " a " is valid while ""
     * and "   " reach the error below. The returned MultiRoleHolder carries the map, the key and
     * the provider.
     */
    @Override
    public final RegistryEntry registerProvider(String key, ComposeFunction0 value) {
        int length = key.length();
        for (int nonBlankIndex = 0; nonBlankIndex < length; ++nonBlankIndex) {
            if (!ColorUtils.isWhitespace(key.charAt(nonBlankIndex))) {
                SlotMap providers = this.providers;
                if (providers == null) {
                    long[] emptyMetadata = SlotMapDefaults.emptyMetadata;
                    SlotMap newProviders = new SlotMap();
                    providers = newProviders;
                    this.providers = newProviders;
                }
                Object values = providers.get(key);
                if (values == null) {
                    values = new ArrayList();
                    providers.set(key, values);
                }

                ((List) values).add(value);
                return new MultiRoleHolder(providers, key, value, (byte)25);
            }
        }

        Checks.illegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return (Boolean) this.saver.invoke(value);
    }

    /**
     * Reports and returns null as soon as any provider value fails canBeSaved. Otherwise it
     * returns the merged map wrapped in a ScatterMapWrapper.
     */
    @Override
    public final Map performSave() {
        Object item;

        SlotMap restored = this.restored;
        // With nothing restored and nothing registered, it returns early without building a map.
        if (restored == null && this.providers == null) {
            return kotlin.collections.b.y();
        } else {
            int restoredCount = restored != null ? restored.size : 0;
            SlotMap providers = this.providers;
            int providersCount = providers != null ? providers.size : 0;
            // Capacity is the sum of both sizes. A provider key that is also in restored is
            // overwritten, not duplicated.
            SlotMap map = new SlotMap(restoredCount + providersCount);
            if (restored != null) {
                map.putAll(restored);
            }

            if (providers != null) {
                Object[] keys = providers.keys;
                Object[] values = providers.values;
                long[] states = providers.metadata;
                // With three longs, last is 1, so only groups 0 and 1 are scanned.
                int last = states.length - 2;
                if (last >= 0) {
                    int group = 0;

                    // Walk the occupied slots of each group of eight control bytes.
                    while (true) {
                        long value = states[group];
                        // A group is skipped only when every one of its eight bytes has bit 7 set
                        // and bit 6 clear.
                        if ((((~value << 7) & value & 0x8080808080808080L) != -9187201950435737472L)) {
                            // Gives 8 for every group before last and 7 for the last one: when
                            // group equals last, ~0 is -1, and its top bit shifted down is 1.
                            int count = 8 - (((~(group - last)) >>> 31));

                            for (int i = 0; i < count; ++i) {
                                // The low byte of value belongs to slot i; only a byte below 128
                                // has its key and provider list read.
                                if ((value & 255L) < 128L) {
                                    int slot = (group << 3) + i;
                                    Object key = keys[slot];

                                    List registered = (List) values[slot];

                                    // A single provider's value is saved as a one-element list,
                                    // and a null value writes nothing, so a restored entry under
                                    // that key stays. With several providers, every value, null
                                    // included, goes into the list in order.
                                    if (registered.size() == 1) {
                                        item = ((ComposeFunction0) registered.get(0)).invoke();
                                        if (item != null) {
                                            if (!this.canBeSaved(item)) {
                                                FragmentLog.reportError(PainterResources.unsaveableMessage(item));
                                                return null;
                                            }

                                            map.set(key, EmptyComposable.wrapInList(item));
                                        }
                                    } else {
                                        int listCount = registered.size();
                                        ArrayList list = new ArrayList(listCount);

                                        for (int j = 0; j < listCount; ++j) {
                                            Object regValue = ((ComposeFunction0) registered.get(j)).invoke();
                                            if (regValue != null && !this.canBeSaved(regValue)) {
                                                FragmentLog.reportError(PainterResources.unsaveableMessage(regValue));
                                                return null;
                                            }

                                            list.add(regValue);
                                        }

                                        map.set(key, list);
                                    }
                                }

                                // Moves the next slot's byte into the low position.
                                value >>= 8;
                            }

                            // Only the shortened last group breaks here; a skipped last group ends
                            // at the group == last test.
                            if (count != 8) {
                                break;
                            }
                        }

                        if (group == last) {
                            break;
                        }

                        ++group;
                    }
                }
            }

            return new ScatterMapWrapper(map);
        }
    }

    /**
     * Removes the key's list and returns its first element, or null when the list is absent or
     * empty. For example, [a, b, c] returns a and writes [b, c] back at the slot that findIndex
     * gives for the key, with the index complemented when it is negative.
     */
    @Override
    public final Object consumeRestored(String key) {
        SlotMap restored = this.restored;
        List values;
        if (restored != null) values = (List) restored.remove(key); else values = null;

        if (values != null && !values.isEmpty()) {
            if (values.size() > 1 && restored != null) {
                List newValues = values.subList(1, values.size());
                int index = restored.findIndex(key);
                if (index < 0) {
                    index = ~index;
                }
                Object[] keys = restored.keys;
                Object[] valueAtIndex = restored.values;
                Object elementToReturn = valueAtIndex[index];
                keys[index] = key;
                valueAtIndex[index] = (List) newValues;
            }

            return values.get(0);
        } else {
            return null;
        }
    }
}
