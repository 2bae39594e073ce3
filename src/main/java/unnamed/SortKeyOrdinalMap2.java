/*
 * Builds a table indexed by SortKey ordinal for switches. It maps Name, SongCount, DateAdded,
 * DateModified, Track and FileName to cases 1 through 6, and any other constant keeps 0.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.SortKey;

public abstract class SortKeyOrdinalMap2 {
    public static final int[] $SwitchMap$com$velmelio$booming$core$model$sort$SortKey;

    static {
        int[] ordinals = new int[SortKey.values().length];
        // Each constant is guarded on its own, so one missing at run time leaves only its own slot
        // at 0 and the others are still filled.
        try {
            ordinals[SortKey.Name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortKey.SongCount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortKey.DateAdded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortKey.DateModified.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortKey.Track.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortKey.FileName.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmelio$booming$core$model$sort$SortKey = ordinals;
    }
}
