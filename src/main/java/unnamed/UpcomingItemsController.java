/*
 * Wraps an ExoPlayer and marks a block of playlist items after the current one as upcoming,
 * storing a boolean under "__is_upcoming__" in each item's metadata extras. When enabled, items
 * added at the next index are flagged and placed after the flagged run, items inserted inside the
 * block are flagged, and moves out of the block shrink it or clear it through updateUpcomingRange
 * and clearUpcomingFlags. Changed items are written back with replaceMediaItems. When disabled,
 * adds and moves go straight to the wrapped player and the flag helpers do nothing.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.koin.core.component.KoinComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class UpcomingItemsController extends ForwardingPlayer implements KoinComponent {
    /**
     * Defaults to false; while false, every method here that changes flags leaves items untouched.
     */
    public boolean enabled;
    /**
     * Records listeners passed to addListener and drops them in removeListener, alongside the
     * wrapped player's own registration.
     */
    public final ArrayList callbacks = new ArrayList<>();
    /**
     * Registered on the wrapped player in the constructor and removed in release before the player
     * is released.
     */
    public final UpcomingStateListener stateListener = new UpcomingStateListener(this);

    public UpcomingItemsController(ExoPlayer player) {
        super(player);
        getWrappedPlayer().addListener(stateListener);
    }

    /**
     * An item with no extras, or with no value under the key, counts as not upcoming.
     */
    public static boolean isUpcoming(MediaItem item) {
        BaseBundle extras = item.mediaMetadata.extras;
        return extras != null && extras.getBoolean("__is_upcoming__", false);
    }

    /**
     * Rebuilds the item with the flag set in its extras and keeps any other extras keys; a new
     * Bundle is used when the item has none.
     */
    public static MediaItem withUpcomingFlag(MediaItem item, boolean upcoming) {
        MediaItem.Builder builder = item.buildUpon();
        MediaMetadata metadata = item.mediaMetadata;
        MediaMetadata.Builder metaBuilder = metadata.buildUpon();
        Bundle extras = metadata.extras;
        if (extras == null) extras = new Bundle();
        extras.putBoolean("__is_upcoming__", upcoming);
        metaBuilder.setExtras(extras);
        builder.setMediaMetadata(metaBuilder.build());
        return builder.build();
    }

    /**
     * Rebuilds the whole playlist with every flag cleared, but calls replaceMediaItems only if at
     * least one item was flagged.
     */
    public final void clearUpcomingFlags() {
        Player host = getWrappedPlayer();
        if (enabled) {
            IntRange range = RangesKt.until(0, host.getMediaItemCount());
            ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                MediaItem item = host.getMediaItemAt(((IntIterator) iterator).nextInt());
                boolean flagged = isUpcoming(item);
                if (flagged) {
                    item = withUpcomingFlag(item, false);
                    changed = true;
                }
                result.add(item);
            }
            if (changed) {
                replaceMediaItems(0, host.getMediaItemCount(), result);
            }
        }
    }

    /**
     * Flags items currentIndex+1 through lastIndex inclusive and unflags all others. For example,
     * with 6 items, current 1 and last 3, items 2 and 3 end up flagged and 0, 1, 4 and 5
     * unflagged. An empty playlist, a negative currentIndex, or a lastIndex of -1 or out of range
     * changes nothing.
     */
    public final void updateUpcomingRange(int currentIndex, int lastIndex) {
        Player host = getWrappedPlayer();
        if (enabled) {
            int total = host.getMediaItemCount();
            if (total != 0 && currentIndex >= 0 && lastIndex != -1 && lastIndex < total) {
                // When lastIndex equals currentIndex, only the current item is unflagged, and the
                // others keep their flags.
                if (lastIndex == currentIndex) {
                    MediaItem item = host.getMediaItemAt(currentIndex);
                    replaceMediaItem(currentIndex, withUpcomingFlag(item, false));
                    return;
                }
                IntRange range = RangesKt.until(0, total);
                ArrayList processedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                int firstModifiedIndex = -1;
                int lastModifiedIndex = -1;
                while (iterator.hasNext()) {
                    int i = ((IntIterator) iterator).nextInt();
                    MediaItem item = host.getMediaItemAt(i);
                    // Items after the current one up to lastIndex are the upcoming ones
                    boolean inRange = true;
                    if (currentIndex + 1 > i || i > lastIndex) {
                        inRange = false;
                    }
                    if (isUpcoming(item) != inRange) {
                        // lastModifiedIndex is an exclusive end: changes at 2 and 4 replace
                        // indices 2 up to 5, so unchanged item 3 is rewritten with them.
                        lastModifiedIndex = i + 1;
                        if (firstModifiedIndex == -1) {
                            firstModifiedIndex = i;
                        }
                        item = withUpcomingFlag(item, inRange);
                    }
                    processedItems.add(item);
                }
                if (firstModifiedIndex != -1 && lastModifiedIndex != -1) {
                    // processedItems holds one item per host index, so the subList lines up with
                    // the host positions it replaces.
                    List relevantItems = processedItems.subList(firstModifiedIndex, lastModifiedIndex);
                    replaceMediaItems(firstModifiedIndex, lastModifiedIndex, relevantItems);
                }
            }
        }
    }

    /**
     * When disabled, the call is forwarded unchanged. Otherwise an insert at the next index
     * extends the flagged run, an insert inside the current block is flagged, and any other insert
     * is forwarded as given.
     */
    @Override
    public final void addMediaItems(int index, List items) {
        Player host = getWrappedPlayer();
        if (!enabled) {
            super.addMediaItems(index, items);
            return;
        }
        int nextItemIndex = host.getNextMediaItemIndex();
        if (index == nextItemIndex) {
            int total = host.getMediaItemCount();
            // Without shuffle, the flagged items go to the one-argument addMediaItems, which
            // appends them at the end of the playlist instead of at index.
            if (!host.getShuffleModeEnabled()) {
                ArrayList taggedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    taggedItems.add(withUpcomingFlag((MediaItem) iterator.next(), true));
                }
                addMediaItems(taggedItems);
                return;
            }
            // With shuffle, the loop walks forward from the next index past flagged items to find
            // where the run ends.
            while (nextItemIndex < total) {
                MediaItem currentItem = host.getMediaItemAt(nextItemIndex);
                if (isUpcoming(currentItem)) {
                    // If the run reaches the final item, the new items are appended after it.
                    if (nextItemIndex == total - 1) {
                        // This is the last item and it is upcoming
                        ArrayList appendedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            appendedItems.add(withUpcomingFlag((MediaItem) iterator.next(), true));
                        }
                        addMediaItems(appendedItems);
                        return;
                    }
                    nextItemIndex++;
                    continue;
                }
                // First non-upcoming item: insert the new items before it
                int callbackCounter = 0;
                ArrayList flaggedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object o : items) {
                    // callbackId is the item's position within items, so with nextItemIndex 4
                    // three new items get "__normal_index__" 4, 5 and 6.
                    int callbackId = callbackCounter++;
                    if (callbackId < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MediaItem item = (MediaItem) o;
                    MediaItem.Builder builder = item.buildUpon();
                    MediaMetadata metadata = item.mediaMetadata;
                    MediaMetadata.Builder metaBuilder = metadata.buildUpon();
                    Bundle extras = metadata.extras;
                    if (extras == null) extras = new Bundle();
                    extras.putBoolean("__is_upcoming__", true);
                    // Save normal insertion index
                    extras.putInt("__normal_index__", callbackId + nextItemIndex);
                    metaBuilder.setExtras(extras);
                    builder.setMediaMetadata(metaBuilder.build());
                    flaggedItems.add(builder.build());
                }
                // Inserted at the first unflagged position, so the new items follow the existing
                // flagged run.
                super.addMediaItems(nextItemIndex, flaggedItems);
                break;
            }
            return;
        }
        // An insert whose index lies in current+1 through lastUpcoming lands inside the block and
        // is flagged; with current 2 and lastUpcoming 5, index 4 is flagged and index 7 is not.
        int current = host.getCurrentMediaItemIndex();
        int lastUpcoming = findLastUpcomingIndex();
        if (enabled && current <= lastUpcoming && lastUpcoming != -1 && current + 1 <= index && index <= lastUpcoming) {
            int callbackCounter = 0;
            ArrayList flaggedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object o : items) {
                int callbackId = callbackCounter++;
                if (callbackId < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MediaItem item = (MediaItem) o;
                MediaItem.Builder builder = item.buildUpon();
                MediaMetadata metadata = item.mediaMetadata;
                MediaMetadata.Builder metaBuilder = metadata.buildUpon();
                Bundle extras = metadata.extras;
                if (extras == null) extras = new Bundle();
                extras.putBoolean("__is_upcoming__", true);
                // Records each item's insertion position, as in the shuffle branch above.
                extras.putInt("__normal_index__", callbackId + index);
                metaBuilder.setExtras(extras);
                builder.setMediaMetadata(metaBuilder.build());
                flaggedItems.add(builder.build());
            }
            super.addMediaItems(index, flaggedItems);
            return;
        }
        // Inserts outside the block are forwarded without flags.
        super.addMediaItems(index, items);
    }

    @Override
    public final void release() {
        getWrappedPlayer().removeListener(stateListener);
        super.release();
    }

    @Override
    public final void removeListener(Player.Listener listener) {
        callbacks.remove(listener);
        super.removeListener(listener);
    }

    /**
     * Flags are recomputed after the move is handed to the host, so the upcoming range uses the
     * indices as they are after the move.
     */
    @Override
    public final void moveMediaItem(int fromIndex, int toIndex) {
        Player host = getWrappedPlayer();
        if (!enabled) {
            super.moveMediaItem(fromIndex, toIndex);
            return;
        }
        int lastUpcoming = findLastUpcomingIndex();
        int current = host.getCurrentMediaItemIndex();
        // Only moves that start inside the flagged block need flag changes; other moves are simply
        // forwarded.
        if (enabled && current <= lastUpcoming && lastUpcoming != -1 && current + 1 <= fromIndex && fromIndex <= lastUpcoming) {
            int currentIndex = host.getCurrentMediaItemIndex();
            super.moveMediaItem(fromIndex, toIndex);
            if (toIndex < fromIndex) {
                if (fromIndex == currentIndex) {
                    updateUpcomingRange(toIndex, lastUpcoming);
                } else if (toIndex <= currentIndex) {
                    // A block of one item ends once that item moves before the current one.
                    if (lastUpcoming - 1 == currentIndex) {
                        clearUpcomingFlags();
                    } else {
                        // The current index is re-read because moving an item from after the
                        // current one to at or before it shifts the current item down one place.
                        // With current 2 and lastUpcoming 5, moving 4 to 1 makes current 3, so 4
                        // and 5 stay flagged.
                        updateUpcomingRange(host.getCurrentMediaItemIndex(), lastUpcoming);
                    }
                }
            } else if (toIndex > fromIndex) {
                if (fromIndex == currentIndex) {
                    if (toIndex > lastUpcoming) {
                        clearUpcomingFlags();
                    } else {
                        updateUpcomingRange(currentIndex, lastUpcoming);
                    }
                } else if (toIndex > lastUpcoming) {
                    if (lastUpcoming - 1 == currentIndex) {
                        clearUpcomingFlags();
                    } else {
                        updateUpcomingRange(currentIndex, lastUpcoming - 1);
                    }
                }
            }
            return;
        }
        super.moveMediaItem(fromIndex, toIndex);
    }

    @Override
    public final void addListener(Player.Listener listener) {
        callbacks.add(listener);
        super.addListener(listener);
    }

    /**
     * The cast holds because the constructor only accepts an ExoPlayer as the wrapped player.
     */
    public final ExoPlayer getHostPlayer() {
        Player host = getWrappedPlayer();
        return (ExoPlayer) host;
    }

    /**
     * Returns the index of the last flagged item, or -1 if none is flagged or the playlist is
     * empty. With flags at 3 and 4 it returns 4, since nextIndex after previous() is that
     * element's index.
     */
    public final int findLastUpcomingIndex() {
        Player host = getWrappedPlayer();
        if (host.getMediaItemCount() == 0) return -1;
        IntRange range = RangesKt.until(0, host.getMediaItemCount());
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator rangeIterator = range.iterator();
        while (rangeIterator.hasNext()) {
            items.add(host.getMediaItemAt(((IntIterator) rangeIterator).nextInt()));
        }
        ListIterator iterator = items.listIterator(items.size());
        while (iterator.hasPrevious()) {
            MediaItem item = (MediaItem) iterator.previous();
            if (isUpcoming(item)) {
                int index = iterator.nextIndex();
                return index;
            }
        }
        return -1;
    }
}
