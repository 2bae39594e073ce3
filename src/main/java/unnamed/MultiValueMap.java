/*
 * Wraps a hash scatter map whose values are either a single object or an ObjectArrayList, so one
 * key can hold several values. popFirst removes one value stored under the null key. flattenValues
 * walks the table's raw metadata to collect every value, expanding lists into their elements.
 * equals, hashCode and toString delegate to the wrapped map.
 */
package unnamed;

public final class MultiValueMap {
    public final HashScatterMap map;

    public MultiValueMap(final HashScatterMap map) {
        this.map = map;
    }

    /**
     * Takes the list's last element. When the list becomes empty the key is removed, and when one
     * element remains the list is replaced by that element. For example, [a, b] returns b and
     * leaves a stored directly.
     */
    public static final Object popFirst(final HashScatterMap map) {
        final Object obj = map.get(null);
        if (obj == null) {
            return null;
        }
        if (obj instanceof ObjectArrayList) {
            final ObjectArrayList list = (ObjectArrayList) obj;
            if (!list.isEmpty()) {
                final Object last = list.get(-1 + list.size);
                list.removeAt(-1 + list.size);
                last.getClass();
                if (list.isEmpty()) {
                    map.remove(null);
                }
                if (list.size == 1) {
                    map.set(null, list.first());
                }
                return last;
            }
            ExceptionThrower.raise("List is empty.");
            return null;
        }
        // A single stored value is removed from the map and returned as it is.
        map.remove(null);
        return obj;
    }

    public static final ObjectArrayList flattenValues(final HashScatterMap map) {
        if (map.isEmpty()) {
            // Returns the shared empty constant rather than a new list.
            final ObjectArrayList empty = EmptyLists.EMPTY_OBJECT_LIST;
            empty.getClass();
            return empty;
        }
        final ObjectArrayList result = new ObjectArrayList();
        final Object[] values = map.values;
        final long[] metadata = map.metadata;
        final int lastGroup = -2 + metadata.length;
        if (lastGroup >= 0) {
            int i = 0;
            // Walks the metadata groups of the hash table and collects the value of every occupied slot.
            while (true) {
                long group = metadata[i];
                // The mask is all-high only when all eight control bytes in the group are empty or
                // deleted, and such groups are skipped. In the inner loop a low byte below 128
                // marks an occupied slot.
                if (((~group << 7 & group) & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Yields 8 for every group but the last. For example, i - lastGroup = -1 gives
                    // ~(-1) = 0, so 8 slots; at i == lastGroup, ~0 >>> 31 is 1, so 7 slots. The
                    // break after a short group ends the walk there.
                    final int slotCount = 8 - (~(i - lastGroup) >>> 31);
                    for (int j = 0; j < slotCount; ++j) {
                        if ((0xFFL & group) < 128L) {
                            final Object o = values[(i << 3) + j];
                            if (o instanceof ObjectArrayList) {
                                result.addAll((ObjectArrayList) o);
                            }
                            else {
                                o.getClass();
                                result.add(o);
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i == lastGroup) {
                    break;
                }
                ++i;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof MultiValueMap && this.map.equals(((MultiValueMap) o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
