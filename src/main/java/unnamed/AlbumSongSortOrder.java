/*
 * Defines how an album's songs can be sorted by handing a key, a default sort, the selectable sort
 * items and an id to the SortOrder base.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.DescendingItem;
import com.velmelio.booming.core.model.sort.KeySortItem;
import com.velmelio.booming.core.model.sort.SortItem;
import com.velmelio.booming.core.model.sort.SortKey;

import java.util.List;

import kotlin.Pair;

public final class AlbumSongSortOrder extends SortOrder {
    /**
     * Sorting defaults to the Track key paired with FALSE. The offered items are name, track,
     * duration and a descending toggle, and the byte 4 is passed on as the id.
     */
    public static final AlbumSongSortOrder ALBUM_SONGS = new AlbumSongSortOrder(
            "album_song",
            new Pair<>(SortKey.Track, Boolean.FALSE),
            ListFactory.listOf(new SortItem[]{KeySortItem.Name.INSTANCE, KeySortItem.Track.INSTANCE,
                    KeySortItem.Duration.INSTANCE, DescendingItem.INSTANCE}),
            (byte) 4);

    public AlbumSongSortOrder(final String key, final Pair defaultSort, final List items, final byte id) {
        super(key, defaultSort, items, id);}
}
