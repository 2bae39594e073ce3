/*
 * Handles a legacy add-queue-item request for one controller. It drops a description with no media
 * ID, converts the description into a single media item and asks the session implementation to add
 * it. It then attaches a listener to the returned future, run on a session executor, that carries
 * the controller and the requested index.
 */
package unnamed;

import android.text.TextUtils;

import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.google.common.collect.ImmutableList;

public final class AddQueueItemCallback implements ControllerTask {
    public final LegacySessionStub session;
    public final MediaDescriptionCompat description;
    public final int index;

    public AddQueueItemCallback(LegacySessionStub session, MediaDescriptionCompat mediaDescriptionCompat, int i) {
        this.session = session;
        this.description = mediaDescriptionCompat;
        this.index = i;
    }

    @Override
    public final void onAddQueueItem2(ControllerHandle controller) {
        MediaDescriptionCompat mediaDescriptionCompat = this.description;
        // A null or empty media ID is only logged, and the request ends here without adding
        // anything.
        if (TextUtils.isEmpty(mediaDescriptionCompat.s)) {
            Logger.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        ImmutableList items = ImmutableList.of(LegacyConverter.toMediaItem(mediaDescriptionCompat));
        LegacySessionStub session = this.session;
        FutureHandle future = session.sessionImpl.addMediaItems(controller, items);
        VelocityBuffer velocityBuffer = new VelocityBuffer(session, controller, this.index);
        SessionExecutor executor = new SessionExecutor(session, (byte) 3);
        // The cast assumes the future from addMediaItems is a SettableTask, and it throws
        // ClassCastException otherwise.
        SettableTask task = (SettableTask) future;
        task.addListener(new TaskRunnable(future, velocityBuffer, (byte) 0), executor);
    }
}
