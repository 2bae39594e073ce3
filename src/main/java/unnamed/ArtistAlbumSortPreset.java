/*
 * Holds one shared sort preset for an artist's albums. It passes SortOrder the key "artist_album",
 * a default of SortKey.Year paired with true, five sort items (Name, Year, SongCount, DateAdded,
 * then DescendingItem) and a zero flag.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.DescendingItem;
import com.velmelio.booming.core.model.sort.KeySortItem;
import com.velmelio.booming.core.model.sort.SortItem;
import com.velmelio.booming.core.model.sort.SortKey;

import java.util.List;

import kotlin.Pair;

public final class ArtistAlbumSortPreset extends SortOrder {
    public static final ArtistAlbumSortPreset ARTIST_ALBUM = new ArtistAlbumSortPreset("artist_album", new Pair<>(SortKey.Year, true), ListFactory.listOf(new SortItem[]{KeySortItem.Name.INSTANCE, KeySortItem.Year.INSTANCE, KeySortItem.SongCount.INSTANCE, KeySortItem.DateAdded.INSTANCE, DescendingItem.INSTANCE}), (byte) 0);

    public ArtistAlbumSortPreset(String key, Pair defaultSort, List items, byte flag) {
        super(key, defaultSort, items, flag);
    }
}
