/*
 * Set helpers. The two plus variants always build a new insertion-ordered LinkedHashSet, leaving
 * the input set unchanged; minus does the same whenever elements is non-empty. Each helper rejects
 * a null set.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations extends WidgetRenderer {
    public static LinkedHashSet plusElement(Set set, Object element) {
        set.getClass();
        // The capacity hint is sized for one extra element, so a 3-element set passes 4 to W.
        LinkedHashSet result = new LinkedHashSet(kotlin.collections.b.W(set.size() + 1));
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }

    public static LinkedHashSet plus(Set set, Iterable elements) {
        set.getClass();
        elements.getClass();
        Integer size = elements instanceof Collection ? ((Collection) elements).size() : null;
        // A non-collection iterable has unknown size, so the hint doubles the set size: a
        // 5-element set gets 10. With a 3-element set and a 4-element list, the hint is 7.
        int initialSize = size != null ? set.size() + size : set.size() * 2;
        LinkedHashSet result = new LinkedHashSet(kotlin.collections.b.W(initialSize));
        result.addAll((Collection) set);
        // Elements already in the set are not added again, and the set's own elements keep their
        // original order.
        IterableUtils.addAllTo(elements, result);
        return result;
    }

    public static Set minus(Set set, AbstractCollection elements) {
        set.getClass();
        if (elements.isEmpty()) {
            // With nothing to remove, the result is built from set alone through h1.
            return kotlin.collections.a.h1((Iterable) set);
        }
        // For a Set argument, each element is kept unless that set's contains reports it, and the
        // set's iteration order is preserved.
        if (elements instanceof Set) {
            LinkedHashSet filtered = new LinkedHashSet();
            for (Object element : (Iterable) set) {
                if (!((Set) elements).contains(element)) {
                    filtered.add(element);
                }
            }
            return filtered;
        }
        // Otherwise the set is copied and removeAll drops every element that elements contains.
        LinkedHashSet result = new LinkedHashSet((Collection) set);
        result.removeAll(elements);
        return result;
    }
}
