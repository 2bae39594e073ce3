/*
 * Adapts a RawHeaders list to the HeadersMap interface, reading it by index each time rather than
 * copying it up front. Header names are matched case-insensitively. Repeated names are merged,
 * with values kept in the order they appear. Every call to toMultimap or names walks all headers
 * again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class HeadersMapView implements HeadersMap {
    public final RawHeaders headers;

    public HeadersMapView(RawHeaders headers) {
        this.headers = headers;
    }

    @Override // unnamed.HeadersMap
    public final Set toMultimap() {
        // The case-insensitive order means keys differing only in case would collide; lowercasing
        // them first makes every stored key lowercase as well.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        int size = this.headers.size();
        for (int i = 0; i < size; i++) {
            String nameAt = HeaderUtils.nameAt(this.headers, i);
            Locale locale = Locale.US;
            // Locale.US keeps lowercasing independent of the device locale; under Turkish rules
            // "I" would not map to "i".
            String lowerCase = nameAt.toLowerCase(locale);

            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                // Most header names occur once or twice, hence the initial capacity of 2. Example:
                // "Accept: a" then "accept: b" yields "accept" -> [a, b].
                list = new ArrayList(2);
                treeMap.put(lowerCase, list);
            }
            list.add(HeaderUtils.valueAt(this.headers, i));
        }
        // The entry set is backed by the TreeMap built in this call, so each call returns a fresh
        // map.
        return treeMap.entrySet();
    }

    @Override // unnamed.HeadersMap
    public final boolean isImmutable() {
        return true;
    }

    @Override // unnamed.HeadersMap
    public final List getValues(String name) {

        List valuesL = this.headers.getValues(name);
        // An absent header gives null here rather than an empty list.
        return !valuesL.isEmpty() ? valuesL : null;
    }

    @Override // unnamed.HeadersMap
    public final Set names() {
        // With case-insensitive ordering, TreeSet.add keeps the first spelling: "Host" then "HOST"
        // leaves {"Host"}.
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        int size = this.headers.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(HeaderUtils.nameAt(this.headers, i));
        }
        Set unmodifiableSet = Collections.unmodifiableSet(treeSet);
        return unmodifiableSet;
    }
}
