/*
 * Comparator whose kind byte picks what is compared. Kinds 0 to 3 compare artist names, song
 * titles, genre names or playlist names, each mapped through SortKeys.keyOf with the given sort
 * order. Kind 4 compares file system items by a primary comparator, with the file name as
 * tie-breaker. Any other kind compares strings produced by a key function. Every string comparison
 * goes through the same ICU Collator, so ordering follows its locale rules rather than raw
 * character codes.
 */
package unnamed;

import android.icu.text.Collator;

import com.velmelio.booming.core.model.filesystem.FileSystemItem;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.data.model.Genre;
import com.velmelio.booming.data.model.Song;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SortingComparator implements Comparator {

    public final Object keyFunction;
    public final byte kind;
    public final Collator collator;

    public SortingComparator(Collator collator, Object o, byte srcType) {
        this.kind = srcType;
        this.collator = collator;
        this.keyFunction = o;
    }

    /**
     * This constructor always produces kind 4, so the elements compared must be FileSystemItem.
     */
    public SortingComparator(Comparator o, Collator collator) {
        this.kind = 4;
        this.keyFunction = o;
        this.collator = collator;
    }

    @Override
    public final int compare(Object a, Object b) {
        byte kind = this.kind;
        Object fn = keyFunction;
        // ICU Collator implements Comparator, so it can be held and called as one here.
        Comparator collator = this.collator;
        switch (kind) {
            case 0:
                return collator.compare(
                        SortKeys.keyOf((SortOrder) fn, ((ArtistItem) a).getName()),
                        SortKeys.keyOf((SortOrder) fn, ((ArtistItem) b).getName()));
            case 1:
                return collator.compare(
                        SortKeys.keyOf((BaseSortOrder) fn, ((Song) a).getTitle()),
                        SortKeys.keyOf((BaseSortOrder) fn, ((Song) b).getTitle()));
            case 2:
                return collator.compare(
                        SortKeys.keyOf((SortOrder) fn, ((Genre) a).name),
                        SortKeys.keyOf((SortOrder) fn, ((Genre) b).name));
            case 3:
                return collator.compare(
                        SortKeys.keyOf((SortOrder) fn, ((PlaylistWithSongs) a).playlistEntity.name),
                        SortKeys.keyOf((SortOrder) fn, ((PlaylistWithSongs) b).playlistEntity.name));
            case 4:
                int result = ((Comparator) fn).compare(a, b);
                // Example: if the primary comparator ranks two files equal, "a.mp3" and "b.mp3"
                // are then ordered by the collator, which puts a.mp3 first.
                if (result != 0) {
                    return result;
                }
                return collator.compare(((FileSystemItem) a).getFileName(),
                        ((FileSystemItem) b).getFileName());
            // Any kind outside 0 to 4 treats keyFunction as a Function1 that returns each
            // element's String key.
            default:
                Function1 keyFn = (Function1) fn;
                return collator.compare((String) keyFn.invoke(a), (String) keyFn.invoke(b));
        }
    }
}
