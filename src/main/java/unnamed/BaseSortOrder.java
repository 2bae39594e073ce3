/*
 * Abstract sort order that only forwards its id, default selection and available items to
 * SortOrderBase.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

public abstract class BaseSortOrder extends SortOrderBase {
    public BaseSortOrder(String id, Pair defaultSelected, List availableItems) {
        super(id, defaultSelected, availableItems);
    }
}
