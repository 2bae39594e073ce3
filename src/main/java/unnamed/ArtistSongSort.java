/*
 * Defines the sort options for an artist's song list as one shared, preconfigured instance. It
 * passes its name, default key and direction, offered items and a kind byte to SortOrder.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.DescendingItem;
import com.velmelio.booming.core.model.sort.KeySortItem;
import com.velmelio.booming.core.model.sort.SortItem;
import com.velmelio.booming.core.model.sort.SortKey;

import java.util.List;

import kotlin.Pair;

public final class ArtistSongSort extends SortOrder {
    public static final ArtistSongSort ARTIST_SONG_SORT;

    static {
        // The default order is by name, ascending, because the descending flag starts as false.
        SortKey sortKey = SortKey.Name;
        Boolean descending = Boolean.FALSE;
        // The offered items are name, album, duration, year and date added, with the descending
        // toggle as the last entry.
        ARTIST_SONG_SORT = new ArtistSongSort("artist_song", new Pair<>(sortKey, descending),
                EmptyComposable.listOf(new SortItem[]{KeySortItem.Name.INSTANCE, KeySortItem.Album.INSTANCE,
                KeySortItem.Duration.INSTANCE, KeySortItem.Year.INSTANCE, KeySortItem.DateAdded.INSTANCE,
                DescendingItem.INSTANCE}), (byte) 4);
    }

    public ArtistSongSort(String name, Pair pair, List list, byte kind) {
        super(name, pair, list, kind);
    }
}
