/*
 * Holds two shared presets, one for artists and one for genres, each starting in ascending name
 * order with a menu of name, song count and descending. Only the genre preset's kind is one that
 * SortOrder.sort orders by itself. The artist preset's kind 1 gets an unsorted copy back from
 * sort().
 */
package unnamed;

import com.velmelio.booming.core.model.sort.DescendingItem;
import com.velmelio.booming.core.model.sort.KeySortItem;
import com.velmelio.booming.core.model.sort.SortItem;
import com.velmelio.booming.core.model.sort.SortKey;

import kotlin.Pair;

/**
 * Presets that no class of their own holds. The artist order is applied by GroupingRepository,
 * which offers name and song and album counts; the genre order by SortOrder itself.
 */
public final class SortOrderDefaults {
    /** The artists' order: the library's sort menu replaces it, and every artist list follows. */
    public static SortOrder artistOrder = new SortOrder("artist", new Pair<>(SortKey.Name, false),
            ListFactory.listOf(new SortItem[]{KeySortItem.Name.INSTANCE, KeySortItem.SongCount.INSTANCE,
                    DescendingItem.INSTANCE}), (byte) 1);

    /** Genres by name or by how many songs they hold. */
    public static final SortOrder genreOrder = new SortOrder("genre", new Pair<>(SortKey.Name, false),
            ListFactory.listOf(new SortItem[]{KeySortItem.Name.INSTANCE, KeySortItem.SongCount.INSTANCE,
                    DescendingItem.INSTANCE}), (byte) 2);

    private SortOrderDefaults() {
    }
}
