/*
 * Holds an immutable list that the constructor always sets to the empty list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ItemHolder {

    public final ImmutableList items;

    public ItemHolder() {
        this.items = ImmutableList.of();
    }
}
