/*
 * Read-only multimap from string names to lists of strings, backed by parallel arrays and a
 * chained hash index built once in the constructor. keys[i] and values[i] form entry i, buckets
 * holds the first entry index for each hash slot and next links to the following entry in that
 * slot, with -1 ending each chain. hashKey and findValues share the ignoreCase choice, so lookups
 * hash and compare names the same way the constructor did.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;

public class StringValuesImpl implements StringValueMap {
    public final boolean ignoreCase;
    public final int size;
    public final String[] keys;
    public final List[] values;
    /**
     * Length comes from HashSizing.tableSize; an entry's slot is hashKey & (length - 1).
     */
    public final int[] buckets;
    /**
     * next[i] is the index of the entry after i in its slot chain, or -1 at the end.
     */
    public final int[] next;

    public StringValuesImpl(final boolean ignoreCase, final Map<String, ? extends List<String>> map) {
        this.ignoreCase = ignoreCase;
        // An empty map leaves every array empty, which findValues depends on by returning before
        // it indexes buckets.
        if (map.isEmpty()) {
            this.size = 0;
            this.keys = new String[0];
            this.values = new List[0];
            this.buckets = new int[0];
            this.next = new int[0];
        }
        else if (!ignoreCase) {
            this.size = map.size();
            this.keys = new String[this.size];
            this.values = new List[this.size];
            final int h = HashSizing.tableSize(this.size);
            final int[] buckets = new int[h];
            for (int i = 0; i < h; ++i) {
                buckets[i] = -1;
            }
            this.buckets = buckets;
            final int size = this.size;
            final int[] next = new int[size];
            for (int j = 0; j < size; ++j) {
                next[j] = -1;
            }
            this.next = next;
            int n = 0;
            // Entry indexes follow the input map's iteration order, which entries and names keep.
            for (final Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
                final String s = entry.getKey();
                final List<String> list = entry.getValue();
                this.keys[n] = s;
                final int listSize = list.size();
                // Each list is copied, so later changes to the input lists do not show here.
                final ArrayList<String> copy = new ArrayList<>(listSize);
                for (int k = 0; k < listSize; ++k) {
                    copy.add(list.get(k));
                }
                this.values[n] = copy;
                // E.g. with a table length of 8 and a hash of 13, the slot is 13 & 7 = 5.
                final int hashKey = this.hashKey(s) & h - 1;
                // Inserts at the head of the chain, so a later entry in the same slot is checked
                // first.
                this.next[n] = this.buckets[hashKey];
                this.buckets[hashKey] = n++;
            }
        }
        else {
            // Entries pass through a KeyedArrayMap first; when it already has a list for a key,
            // the stored list becomes O0 of the new and existing lists, and size is taken from its
            // count.
            final KeyedArrayMap arrayMap = new KeyedArrayMap();
            for (final Map.Entry<String, ? extends List<String>> entry2 : map.entrySet()) {
                final String s2 = entry2.getKey();
                final List<String> list2 = entry2.getValue();
                final List list3 = (List) arrayMap.get(s2);
                if (list3 != null) {
                    arrayMap.putEntry(s2, kotlin.collections.a.O0(list2, list3));
                }
                else {
                    arrayMap.putEntry(s2, list2);
                }
            }
            this.size = arrayMap.count;
            this.keys = new String[this.size];
            this.values = new List[this.size];
            final int h2 = HashSizing.tableSize(this.size);
            final int[] buckets2 = new int[h2];
            for (int l = 0; l < h2; ++l) {
                buckets2[l] = -1;
            }
            this.buckets = buckets2;
            final int size2 = this.size;
            final int[] next2 = new int[size2];
            for (int n2 = 0; n2 < size2; ++n2) {
                next2[n2] = -1;
            }
            this.next = next2;
            int n3 = 0;
            for (final Map.Entry entry3 : (Iterable<Map.Entry>) (EntrySetView) arrayMap.entrySet()) {
                final String s3 = (String) entry3.getKey();
                final List list4 = (List) entry3.getValue();
                this.keys[n3] = s3;
                final int listSize = list4.size();
                final ArrayList<String> copy = new ArrayList<>(listSize);
                for (int n4 = 0; n4 < listSize; ++n4) {
                    copy.add((String) list4.get(n4));
                }
                this.values[n3] = copy;
                final int hashKey2 = this.hashKey(s3) & h2 - 1;
                this.next[n3] = this.buckets[hashKey2];
                this.buckets[hashKey2] = n3++;
            }
        }
    }

    @Override
    public final Set entries() {
        final int size = this.size;
        if (size == 0) {
            // Empty maps return the shared EmptySet instead of allocating.
            return EmptySet.INSTANCE;
        }
        final LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (int i = 0; i < size; ++i) {
            // A LinkedHashSet keeps entries in index order.
            set.add(new KeyValuePair(this.keys[i], this.values[i]));
        }
        return set;
    }

    @Override
    public final void forEachEntry(final ComposeLambda composeLambda) {
        for (int i = 0; i < this.size; ++i) {
            composeLambda.invoke(this.keys[i], this.values[i]);
        }
    }

    @Override
    public final boolean caseInsensitiveName() {
        return this.ignoreCase;
    }

    @Override
    public final List getAll(final String s) {
        return this.findValues(s);
    }

    @Override
    public final String get(final String s) {
        final List values = this.findValues(s);
        if (values != null) {
            // Returns C0 of the list cast to String, or null when the name is absent.
            return (String) kotlin.collections.a.C0(values);
        }
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof StringValueMap) {
                final StringValueMap other = (StringValueMap) o;
                // Equal only when both sides use the same case mode and their entry sets are
                // equal, so a case-insensitive and a case-sensitive map with the same entries
                // differ.
                return this.ignoreCase == other.caseInsensitiveName() && ObjectChecks.areEqual(this.entries(), other.entries());
            }
            return false;
        }
        return true;
    }

    public final int hashKey(final String s) {
        if (this.ignoreCase) {
            int n = 0;
            for (int i = 0, length = s.length(); i < length; ++i) {
                // Lowercases each char so names differing only in case hash alike, e.g. "Ab" and
                // "AB" both give 97 * 31 + 98 = 3105.
                n = n * 31 + Character.toLowerCase(s.charAt(i));
            }
            return n;
        }
        return s.hashCode();
    }

    public final List findValues(final String s) {
        if (this.size == 0) {
            return null;
        }
        // Walks the slot's chain until -1; the name test uses the same ignoreCase flag as the
        // hash.
        for (int i = this.buckets[this.hashKey(s) & this.buckets.length - 1]; i >= 0; i = this.next[i]) {
            if (TextCompare.equalsText(this.keys[i], s, this.ignoreCase)) {
                return this.values[i];
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 * 31; Boolean.hashCode gives 1231 or 1237, so the case mode changes the hash.
        return this.entries().hashCode() + Boolean.hashCode(this.ignoreCase) * 961;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set names() {
        final int size = this.size;
        if (size == 0) {
            return EmptySet.INSTANCE;
        }
        final LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (int i = 0; i < size; ++i) {
            set.add(this.keys[i]);
        }
        return set;
    }

    @Override
    public String toString() {
        // Prints case=true for a case-sensitive map, since the flag is negated.
        return "StringValues(case=" + !this.ignoreCase + ") " + this.entries();
    }
}
