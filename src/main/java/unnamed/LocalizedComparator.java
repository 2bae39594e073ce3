/*
 * Orders Album objects by comparing, with an ICU Collator, the keys SortKeys.keyOf builds through
 * keyExtractor. Mode 0 keys on the album title, and every other mode value keys on
 * AlbumSortKeys.sortKeyOf. Objects that aren't Album fail the cast with ClassCastException.
 */
package unnamed;

import android.icu.text.Collator;

import java.util.Comparator;

public final class LocalizedComparator implements Comparator {
    public final byte mode;
    public final Collator collator;
    public final SortOrderBase keyExtractor;

    public LocalizedComparator(Collator collator, SortOrderBase keyExtractor, byte mode) {
        this.mode = mode;
        this.collator = collator;
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        byte mode = this.mode;
        SortOrderBase keyExtractor = this.keyExtractor;
        Comparator collator = this.collator;
        switch (mode) {
            case 0: {
                return collator.compare(SortKeys.keyOf(keyExtractor, ((Album) o1).getTitle()),
                        SortKeys.keyOf(keyExtractor, ((Album) o2).getTitle()));
            }
            default: {
                return collator.compare(SortKeys.keyOf(keyExtractor, AlbumSortKeys.sortKeyOf((Album) o1)),
                        SortKeys.keyOf(keyExtractor, AlbumSortKeys.sortKeyOf((Album) o2)));
            }
        }
    }
}
