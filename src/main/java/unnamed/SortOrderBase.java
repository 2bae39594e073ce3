/*
 * Holds a sort preset's id, its starting key-and-direction pair and its menu items, and unpacks
 * the pair: the first element is the SortKey, and the second says whether the order is descending.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.SortKey;

import java.util.List;

import kotlin.Pair;

/**
 * A named sort preset: its id, the key and direction it starts with, and the menu items it offers.
 */
public abstract class SortOrderBase {
    public final String id;
    public final Pair defaultSelected;
    public final List availableItems;

    public SortOrderBase(String id, Pair defaultSelected, List availableItems) {
        this.id = id;
        this.defaultSelected = defaultSelected;
        this.availableItems = availableItems;
    }

    public final SortKey getSortKey() {
        return (SortKey) this.defaultSelected.getFirst();
    }

    public final boolean isDescending() {
        // The second element must be a non-null Boolean, because it is unboxed here.
        return (Boolean) this.defaultSelected.getSecond();
    }
}
