package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Keeps a per-item "__is_upcoming__" extras flag on the host's queue so that items queued to play
 * next stay grouped after the current item. All queue rewrites run only while enabled is true.
 */
public final class UpcomingItemsController extends BaseController implements ServiceLocator {
    public boolean enabled;
    public final ArrayList callbacks = new ArrayList<>();
    /**
     * Registered with the host in the constructor and removed in detach, so the listener lives
     * exactly as long as the controller is attached.
     */
    public final UpcomingStateListener stateListener = new UpcomingStateListener(this);

    public UpcomingItemsController(HostPlayer player) {
        super(player);
        ((Host) host).addListener(stateListener);
    }

    /**
     * Items with no extras bundle count as not upcoming.
     */
    public static boolean isUpcoming(MediaItem item) {
        BaseBundle extras = item.metadata.extras;
        return extras != null && extras.getBoolean("__is_upcoming__", false);
    }

    /**
     * Returns a rebuilt item and never changes the one passed in. A null extras bundle gets a
     * fresh Bundle so the flag can always be written.
     */
    public static MediaItem withUpcomingFlag(MediaItem item, boolean upcoming) {
        MediaItemBuilder builder = item.buildUpon();
        DefaultMetadata metadata = item.metadata;
        MetadataBuilder metaBuilder = metadata.buildUpon();
        Bundle extras = metadata.extras;
        if (extras == null) extras = new Bundle();
        extras.putBoolean("__is_upcoming__", upcoming);
        metaBuilder.extras = extras;
        builder.metadata = new DefaultMetadata(metaBuilder);
        return builder.build();
    }

    /**
     * Rebuilds the whole queue with every flag cleared. It calls replaceRange only if at least one
     * item was flagged, so an unflagged or empty queue causes no host update.
     */
    public final void clearUpcomingFlags() {
        Host host = (Host) this.host;
        if (enabled) {
            IndexRange range = RangeFactory.until(0, host.getSize());
            ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            boolean changed = false;
            while (((IndexRangeIterator) iterator).hasNext) {
                MediaItem item = host.getItemAt(((IndexIterator) iterator).nextInt());
                boolean flagged = isUpcoming(item);
                if (flagged) {
                    item = withUpcomingFlag(item, false);
                    changed = true;
                }
                result.add(item);
            }
            if (changed) {
                replaceRange(0, host.getSize(), result);
            }
        }
    }

    /**
     * Marks items currentIndex+1 through lastIndex as upcoming and all others as not. Only the
     * span from the first to the last changed item is replaced. For example, with flags changing
     * at 2 and 5, indices 2 through 5 are replaced, and unchanged items inside that span are
     * rewritten unchanged.
     */
    public final void updateUpcomingRange(int currentIndex, int lastIndex) {
        Host host = (Host) this.host;
        if (enabled) {
            int total = host.getSize();
            // An empty queue, a negative current index, lastIndex of -1, or lastIndex past the end
            // does nothing.
            if (total != 0 && currentIndex >= 0 && lastIndex != -1 && lastIndex < total) {
                // With nothing after the current item, only the current item's flag is cleared,
                // and the rest of the queue is left as is.
                if (lastIndex == currentIndex) {
                    MediaItem item = host.getItemAt(currentIndex);
                    replaceItem(currentIndex, withUpcomingFlag(item, false));
                    return;
                }
                IndexRange range = RangeFactory.until(0, total);
                ArrayList processedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                int firstModifiedIndex = -1;
                int lastModifiedIndex = -1;
                while (((IndexRangeIterator) iterator).hasNext) {
                    int i = ((IndexIterator) iterator).nextInt();
                    MediaItem item = host.getItemAt(i);
                    // Items after the current one up to lastIndex are the upcoming ones
                    boolean inRange = true;
                    if (currentIndex + 1 > i || i > lastIndex) {
                        inRange = false;
                    }
                    if (isUpcoming(item) != inRange) {
                        // Exclusive end for subList and replaceRange, one past the last change.
                        lastModifiedIndex = i + 1;
                        if (firstModifiedIndex == -1) {
                            firstModifiedIndex = i;
                        }
                        item = withUpcomingFlag(item, inRange);
                    }
                    processedItems.add(item);
                }
                if (firstModifiedIndex != -1 && lastModifiedIndex != -1) {
                    List relevantItems = processedItems.subList(firstModifiedIndex, lastModifiedIndex);
                    replaceRange(firstModifiedIndex, lastModifiedIndex, relevantItems);
                }
            }
        }
    }

    @Override
    public final void insertItems(int index, List items) {
        Host host = (Host) this.host;
        if (!enabled) {
            super.insertItems(index, items);
            return;
        }
        // Items inserted at the next position become upcoming. Without shuffle they are appended
        // to the end of the queue, not put at the index asked for.
        int nextItemIndex = host.getNextMediaItemIndex();
        if (index == nextItemIndex) {
            int total = host.getSize();
            if (!host.isShuffleEnabled()) {
                ArrayList taggedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    taggedItems.add(withUpcomingFlag((MediaItem) iterator.next(), true));
                }
                addItems(taggedItems);
                return;
            }
            // With shuffle on, the loop skips over the run of upcoming items that starts at the
            // next index, so new items land after the earlier queued ones in arrival order.
            while (nextItemIndex < total) {
                MediaItem currentItem = host.getItemAt(nextItemIndex);
                if (isUpcoming(currentItem)) {
                    // If the upcoming run reaches the end of the queue, the new items are appended
                    // instead.
                    if (nextItemIndex == total - 1) {
                        // This is the last item and it is upcoming
                        ArrayList appendedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            appendedItems.add(withUpcomingFlag((MediaItem) iterator.next(), true));
                        }
                        addItems(appendedItems);
                        return;
                    }
                    nextItemIndex++;
                    continue;
                }
                // First non-upcoming item: insert the new items before it
                int callbackCounter = 0;
                ArrayList flaggedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object o : items) {
                    int callbackId = callbackCounter++;
                    // The counter can only go negative by int overflow, and then the
                    // index-overflow error is thrown.
                    if (callbackId < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    MediaItem item = (MediaItem) o;
                    MediaItemBuilder builder = item.buildUpon();
                    DefaultMetadata metadata = item.metadata;
                    MetadataBuilder metaBuilder = metadata.buildUpon();
                    Bundle extras = metadata.extras;
                    if (extras == null) extras = new Bundle();
                    extras.putBoolean("__is_upcoming__", true);
                    // Save normal insertion index
                    extras.putInt("__normal_index__", callbackId + nextItemIndex);
                    metaBuilder.extras = extras;
                    builder.metadata = new DefaultMetadata(metaBuilder);
                    flaggedItems.add(builder.build());
                }
                super.insertItems(nextItemIndex, flaggedItems);
                break;
            }
            return;
        }
        // An insert that falls inside the current upcoming block, after the current item and no
        // later than the last flagged item, is also flagged so the block stays contiguous.
        int current = host.getCurrentMediaItemIndex();
        int lastUpcoming = findLastUpcomingIndex();
        // enabled is already known to be true here, because the disabled case returned earlier.
        if (enabled && current <= lastUpcoming && lastUpcoming != -1 && current + 1 <= index && index <= lastUpcoming) {
            int callbackCounter = 0;
            ArrayList flaggedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object o : items) {
                int callbackId = callbackCounter++;
                if (callbackId < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                MediaItem item = (MediaItem) o;
                MediaItemBuilder builder = item.buildUpon();
                DefaultMetadata metadata = item.metadata;
                MetadataBuilder metaBuilder = metadata.buildUpon();
                Bundle extras = metadata.extras;
                if (extras == null) extras = new Bundle();
                extras.putBoolean("__is_upcoming__", true);
                extras.putInt("__normal_index__", callbackId + index);
                metaBuilder.extras = extras;
                builder.metadata = new DefaultMetadata(metaBuilder);
                flaggedItems.add(builder.build());
            }
            super.insertItems(index, flaggedItems);
            return;
        }
        super.insertItems(index, items);
    }

    @Override
    public final void detach() {
        ((Host) host).removeListener(stateListener);
        super.detach();
    }

    @Override
    public final void removeCallback(PlayerListener listener) {
        callbacks.remove(listener);
        super.removeCallback(listener);
    }

    /**
     * Flags are recomputed before the move is handed to the host, so the upcoming range uses the
     * indices as they are before the move.
     */
    @Override
    public final void moveItem(int fromIndex, int toIndex) {
        Host host = (Host) this.host;
        if (!enabled) {
            super.moveItem(fromIndex, toIndex);
            return;
        }
        int lastUpcoming = findLastUpcomingIndex();
        int current = host.getCurrentMediaItemIndex();
        // Only moves whose source lies in the upcoming block after the current item change flags.
        // All other moves pass straight through.
        if (enabled && current <= lastUpcoming && lastUpcoming != -1 && current + 1 <= fromIndex && fromIndex <= lastUpcoming) {
            int currentIndex = host.getCurrentMediaItemIndex();
            if (toIndex < fromIndex) {
                if (fromIndex == currentIndex) {
                    updateUpcomingRange(toIndex, lastUpcoming);
                } else if (toIndex < currentIndex) {
                    updateUpcomingRange(currentIndex, lastUpcoming);
                }
            } else if (toIndex > fromIndex) {
                if (fromIndex == currentIndex) {
                    // Moving the current item past the whole block ends the block, so every flag
                    // is cleared.
                    if (toIndex > lastUpcoming) {
                        clearUpcomingFlags();
                    } else {
                        updateUpcomingRange(currentIndex, lastUpcoming);
                    }
                } else if (toIndex > lastUpcoming) {
                    updateUpcomingRange(currentIndex, lastUpcoming);
                }
            }
        }
        super.moveItem(fromIndex, toIndex);
    }

    @Override
    public final void addCallback(PlayerListener listener) {
        callbacks.add(listener);
        super.addCallback(listener);
    }

    public final HostPlayer getHostPlayer() {
        Host host = (Host) this.host;
        return (HostPlayer) host;
    }

    /**
     * Returns the highest index whose item is flagged, or -1 if none is flagged or the queue is
     * empty. It copies the whole queue first and then scans from the end.
     */
    public final int findLastUpcomingIndex() {
        Host host = (Host) this.host;
        if (host.getSize() == 0) return -1;
        IndexRange range = RangeFactory.until(0, host.getSize());
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator rangeIterator = range.iterator();
        while (((IndexRangeIterator) rangeIterator).hasNext) {
            items.add(host.getItemAt(((IndexIterator) rangeIterator).nextInt()));
        }
        ListIterator iterator = items.listIterator(items.size());
        while (iterator.hasPrevious()) {
            MediaItem item = (MediaItem) iterator.previous();
            if (isUpcoming(item)) {
                // After previous(), nextIndex() is the index of the element just returned.
                int index = iterator.nextIndex();
                return index;
            }
        }
        return -1;
    }
}
