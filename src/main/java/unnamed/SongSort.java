/*
 * Defines the song sort order as the single shared SONG instance. It has the id "song", a default
 * that pairs SortKey.Name with false, nine selectable sort items ending with DescendingItem, and
 * kind 4 for the base class.
 */
package unnamed;

import com.velmelio.booming.core.model.sort.DescendingItem;
import com.velmelio.booming.core.model.sort.KeySortItem;
import com.velmelio.booming.core.model.sort.SortItem;
import com.velmelio.booming.core.model.sort.SortKey;

import java.util.List;

import kotlin.Pair;

public final class SongSort extends SortOrder {

    public static final SongSort SONG;

    public SongSort(String id, Pair field, List items, byte kind) {
        super(id, field, items, kind);
    }

    static {
        Pair default_ = new Pair(SortKey.Name, false);
        SONG = new SongSort("song", default_, ArrayHelpers.toList(new SortItem[]{KeySortItem.Name.INSTANCE,
                KeySortItem.Artist.INSTANCE,
                KeySortItem.Album.INSTANCE,
                KeySortItem.Duration.INSTANCE,
                KeySortItem.Year.INSTANCE,
                KeySortItem.DateAdded.INSTANCE,
                KeySortItem.DateModified.INSTANCE,
                KeySortItem.FileName.INSTANCE,
                DescendingItem.INSTANCE}), (byte) 4);
    }
}
