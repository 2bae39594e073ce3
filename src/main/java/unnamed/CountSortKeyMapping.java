/*
 * Lookup table from SortKey ordinal to a switch case: Name maps to 1, SongCount to 2, and every
 * other key stays 0. Each try swallows NoSuchFieldError, so a missing enum constant just leaves
 * its slot at 0.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.SortKey;

public abstract class CountSortKeyMapping {
    public static final int[] $SwitchMap$com$velmelio$booming$core$model$sort$SortKey;

    static {
        int[] mapping = new int[SortKey.values().length];
        try {
            mapping[SortKey.Name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SortKey.SongCount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$velmelio$booming$core$model$sort$SortKey = mapping;
    }
}
