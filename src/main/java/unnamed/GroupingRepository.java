/*
 * Turns flat album lists into per-artist items and orders them. groupByArtist buckets albums by a
 * normalized, lower-cased album-artist name and drops albums whose name is null or empty. It then
 * builds one ArtistItem per bucket. groupByAlbum buckets by artist id instead. Both methods keep
 * first-seen order through a LinkedHashMap and sort each bucket's albums with the ARTIST_ALBUM
 * preset. sortByKey orders a list by the fixed artist sort order's key, using the collator
 * comparator as the tie-breaker, and reverses the result for descending order.
 */
package unnamed;

import android.icu.text.Collator;

import com.velmelio.booming.core.model.sort.SortKey;
import com.velmelio.booming.data.repository.MediaRepository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class GroupingRepository implements ArtistGrouper
{
    public final MediaRepository repository;
    public final SortSettings sortSettings;
    
    public GroupingRepository(final MediaRepository repository, final SortSettings sortSettings) {
        super();
        this.repository = repository;
        this.sortSettings = sortSettings;
    }
    
    /**
     * For SongCount and AlbumCount the list is ordered first by a SortSelector key and then by the
     * collator comparator. A key that matches no case leaves the input list unsorted. Reversal
     * flips the tie order too: names A and B with equal counts come out as B then A.
     */
    public static List sortByKey(final ArrayList list) {
        List sorted = list;
        final SortOrder order = SortOrderDefaults.artistOrder;
        order.getClass();
        final Collator collator = CollatorFactory.create();
        final SortingComparator sortingComparator = new SortingComparator(collator, order, (byte)0);
        final SortKey key = order.getSortKey();
        switch (key) {
            case Name: {
                sorted = CollectionsKt.sortedWith(list, sortingComparator);
                break;
            }
            case SongCount: {
                sorted = CollectionsKt.sortedWith(list, Comparator.comparing(new SortSelector((byte)9)).thenComparing(sortingComparator));
                break;
            }
            case AlbumCount: {
                sorted = CollectionsKt.sortedWith(list, Comparator.comparing(new SortSelector((byte)10)).thenComparing(sortingComparator));
                break;
            }
        }
        if (order.isDescending()) {
            sorted = CollectionsKt.reversed(sorted);
        }
        return sorted;
    }
    
    public static ArrayList groupByArtist(final List list) {
        list.getClass();
        final PreferenceStoreCompanion companion = PreferenceStore.companion;
        final boolean artistOptionEnabled = PreferenceStore.isArtistOptionEnabled();
        // Keys are lower-cased after normalization, so "ABBA" and "abba" fall into one bucket. A
        // null album-artist name becomes a null key, which LinkedHashMap accepts.
        final LinkedHashMap<String, ArrayList> linkedHashMap = new LinkedHashMap<String, ArrayList>();
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final String albumArtistName = ((Album)next).albumArtistName;
            String lowerCase;
            if (albumArtistName != null) {
                lowerCase = ArtistNames.normalize(albumArtistName).toLowerCase(Locale.ROOT);
                lowerCase.getClass();
            }
            else {
                lowerCase = null;
            }
            Object computeIfAbsent;
            // A new list is stored only the first time a key is seen; each later album with that
            // key is appended to it.
            if ((computeIfAbsent = linkedHashMap.get(lowerCase)) == null) {
                computeIfAbsent = new ArrayList();
                linkedHashMap.put(lowerCase, (ArrayList)computeIfAbsent);
            }
            ((List)computeIfAbsent).add(next);
        }
        final LinkedHashMap<Object, ArrayList> linkedHashMap2 = new LinkedHashMap<Object, ArrayList>();
        for (final Map.Entry<String, ArrayList> entry : linkedHashMap.entrySet()) {
            final Object key = entry.getKey();
            // Null and empty keys are skipped, so albums without an album-artist name produce no
            // ArtistItem.
            if (key != null) {
                if (((CharSequence)key).length() == 0) {
                    continue;
                }
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        final ArrayList list2 = new ArrayList<ArtistItem>(linkedHashMap2.size());
        for (final Map.Entry<Object, ArrayList> entry2 : linkedHashMap2.entrySet()) {
            final List albums = (List)entry2.getValue();
            ArtistItem artistItem2;
            if (!albums.isEmpty()) {
                // The name comes from the first album's original text, normalized but not
                // lower-cased, so the check below uses the casing of whichever album came first.
                final String albumArtistName = ((Album)albums.get(0)).albumArtistName;
                String artistName;
                if (albumArtistName != null) {
                    artistName = ArtistNames.normalize(albumArtistName);
                }
                else {
                    artistName = null;
                }
                final List sortedAlbums = ArtistAlbumSortPreset.ARTIST_ALBUM.sortAlbums(albums);
                ArtistItem artistItem;
                // A bucket named Various Artists, in any letter case, gets the fixed id -2 instead
                // of an album's artist id.
                if ("Various Artists".equalsIgnoreCase(artistName)) {
                    artistItem = new ArtistItem(-2L, sortedAlbums, artistOptionEnabled, true);
                }
                else {
                    // Other buckets take the artist id of their first album, so albums merged by
                    // name but carrying different ids end up under that one id.
                    artistItem = new ArtistItem(((Album)albums.get(0)).getArtistId(), sortedAlbums, artistOptionEnabled, true);
                }
                artistItem2 = artistItem;
            }
            else {
                artistItem2 = ArtistItem.EMPTY;
            }
            list2.add(artistItem2);
        }
        return list2;
    }
    
    /**
     * Buckets albums by artist id and keeps first-seen order. Each key is later unboxed to long,
     * so every album needs a non-null artist id.
     */
    public static ArrayList groupByAlbum(final List list) {
        final PreferenceStoreCompanion companion = PreferenceStore.companion;
        final boolean artistOptionEnabled = PreferenceStore.isArtistOptionEnabled();
        final LinkedHashMap<Long, ArrayList> linkedHashMap = new LinkedHashMap<Long, ArrayList>();
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final Long artistId = ((Album)next).getArtistId();
            Object computeIfAbsent;
            if ((computeIfAbsent = linkedHashMap.get(artistId)) == null) {
                computeIfAbsent = new ArrayList();
                linkedHashMap.put(artistId, (ArrayList)computeIfAbsent);
            }
            ((List)computeIfAbsent).add(next);
        }
        final ArrayList<ArtistItem> list2 = new ArrayList<ArtistItem>(linkedHashMap.size());
        for (final Map.Entry<Long, ArrayList> entry : linkedHashMap.entrySet()) {
            final long longValue = (long)entry.getKey();
            // The final flag is false here, where groupByArtist passes true.
            list2.add(new ArtistItem(longValue, ArtistAlbumSortPreset.ARTIST_ALBUM.sortAlbums(entry.getValue()), artistOptionEnabled, false));
        }
        return list2;
    }
}
