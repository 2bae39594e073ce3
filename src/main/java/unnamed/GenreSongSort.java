/*
 * Sort order for the songs of a genre, exposed as one shared static instance.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.DescendingItem;
import com.velmelio.booming.core.model.sort.KeySortItem;
import com.velmelio.booming.core.model.sort.SortItem;
import com.velmelio.booming.core.model.sort.SortKey;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

public final class GenreSongSort extends SortOrder {
    /**
     * The default selection pairs the Name key with false. It offers the name, artist, album and
     * duration keys plus a descending item. The variant byte 4 is passed to SortOrder unchanged.
     */
    public static final GenreSongSort genreSong = new GenreSongSort("genre_song",
            new Pair<>(SortKey.Name, Boolean.FALSE),
            CollectionsKt.listOf(new SortItem[]{
                    KeySortItem.Name.INSTANCE,
                    KeySortItem.Artist.INSTANCE,
                    KeySortItem.Album.INSTANCE,
                    KeySortItem.Duration.INSTANCE,
                    DescendingItem.INSTANCE}),
            (byte) 4
    );

    public GenreSongSort(String id, Pair defaultSelected, List availableItems, byte variant) {
        super(id, defaultSelected, availableItems, variant);
    }
}
