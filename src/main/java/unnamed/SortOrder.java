/*
 * Turns a sort preset's key and direction into a comparator and returns a sorted copy of a list.
 * sort() picks a comparator builder by kind, and each builder reads the preset's key through
 * getSortKey() and usually chains a title or name comparator to break ties. The direction is
 * applied afterwards by reversing the sorted copy. Kinds without a builder get an unsorted copy
 * back, and each comparator build calls CollatorFactory.create().
 */
package unnamed;

import android.icu.text.Collator;

import com.velmelio.booming.core.model.sort.SortKey;
import com.velmelio.booming.data.model.Genre;
import com.velmelio.booming.data.model.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

/**
 * A sort preset that can order a list itself. kind names what the list holds: 0 albums, 2 genres,
 * 4 songs; other kinds (the artist order) are applied by their callers and leave the list as given.
 */
public class SortOrder extends BaseSortOrder {
    public final byte kind;

    public SortOrder(String id, Pair defaultSelected, List availableItems, byte kind) {
        super(id, defaultSelected, availableItems);
        this.kind = kind;
    }

    /**
     * Album lists take the same path as every other list, so they are sorted only when kind is 0.
     */
    public final List sortAlbums(List albums) {
        return sort(albums);
    }

    /**
     * Returns a new list in the preset's key and direction; the input is not changed.
     */
    public final List sort(List items) {
        Comparator comparator;
        switch (this.kind) {
            case 0:
                comparator = albumComparator(getSortKey());
                break;
            case 2:
                comparator = genreComparator(getSortKey());
                break;
            case 4:
                comparator = songComparator(getSortKey());
                break;
            default:
                comparator = null;
                break;
        }
        // The copy is made before the kind check, so even a kind with no comparator never hands
        // back the caller's own list.
        ArrayList sorted = new ArrayList(items);
        if (comparator == null) {
            return sorted;
        }
        // List.sort is stable, so items that compare equal keep their input order until any
        // reversal.
        sorted.sort(comparator);
        // Reversing the whole ascending result also reverses ties: two items with equal keys come
        // out in the reverse of their input order when descending.
        if (isDescending()) {
            Collections.reverse(sorted);
        }
        return sorted;
    }

    private Comparator albumComparator(SortKey key) {
        Collator collator = CollatorFactory.create();
        // Title order breaks ties for every album key, and it is the whole order for any key
        // without a case below.
        Comparator byTitle = new LocalizedComparator(collator, this, (byte) 0);
        switch (key) {
            case Artist:
                return new LocalizedComparator(collator, this, (byte) 1).thenComparing(byTitle);
            case Year:
                return Comparator.comparingInt(album -> ((Album) album).getYear()).thenComparing(byTitle);
            case SongCount:
                return Comparator.comparingInt(album -> ((Album) album).songs.size()).thenComparing(byTitle);
            case DateAdded:
                // An album counts as added when its newest song was.
                return Comparator.comparingLong(album -> {
                    // Starting at 0 gives an album with no songs the oldest possible date, so it
                    // comes first when ascending.
                    long newest = 0;
                    for (Object song : ((Album) album).songs) {
                        newest = Math.max(newest, ((Song) song).getDateAdded());
                    }
                    return newest;
                }).thenComparing(byTitle);
            default:
                return byTitle;
        }
    }

    private Comparator genreComparator(SortKey key) {
        Comparator byName = new SortingComparator(CollatorFactory.create(), this, (byte) 2);
        if (key == SortKey.SongCount) {
            // Genres with equal song counts fall back to name order; for example, two genres of 12
            // songs are ordered by name.
            return Comparator.comparingInt(genre -> ((Genre) genre).songCount).thenComparing(byName);
        }
        return byName;
    }

    private Comparator songComparator(SortKey key) {
        Collator collator = CollatorFactory.create();
        Comparator byTitle = new SortingComparator(collator, this, (byte) 1);
        switch (key) {
            case Artist:
                // The cast to Comparator lets thenComparing chain onto the lambda, and SortKeys
                // turns null artist names into empty strings before the collator sees them.
                return ((Comparator) (a, b) -> collator.compare(
                        SortKeys.keyOf(this, ((Song) a).getArtistName()),
                        SortKeys.keyOf(this, ((Song) b).getArtistName()))).thenComparing(byTitle);
            case Album:
                return ((Comparator) (a, b) -> collator.compare(
                        SortKeys.keyOf(this, ((Song) a).getAlbumName()),
                        SortKeys.keyOf(this, ((Song) b).getAlbumName()))).thenComparing(byTitle);
            case FileName:
                // File name, duration, date added, date modified and track number have no title
                // tie-breaker, so items with equal values keep their input order, reversed when
                // descending.
                return (a, b) -> collator.compare(((Song) a).getFileName(), ((Song) b).getFileName());
            case Duration:
                return Comparator.comparingLong(song -> ((Song) song).getDuration());
            case Year:
                return Comparator.comparingInt(song -> ((Song) song).getYear()).thenComparing(byTitle);
            case DateAdded:
                return Comparator.comparingLong(song -> ((Song) song).getDateAdded());
            case DateModified:
                return Comparator.comparingLong(song -> ((Song) song).getDateModified());
            case Track:
                return Comparator.comparingInt(song -> ((Song) song).getTrackNumber());
            default:
                return byTitle;
        }
    }
}
