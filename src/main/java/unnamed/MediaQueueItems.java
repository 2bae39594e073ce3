/*
 * Static helpers around MediaSession.QueueItem: they build an item from a description and a queue
 * id, and read those two values back.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;

public abstract class MediaQueueItems {
    public static MediaSession.QueueItem createQueueItem(MediaDescription description, long queueId) {
        return new MediaSession.QueueItem(description, queueId);
    }

    public static MediaDescription getDescription(MediaSession.QueueItem item) {
        return item.getDescription();
    }

    public static long getQueueId(MediaSession.QueueItem item) {
        return item.getQueueId();
    }
}
