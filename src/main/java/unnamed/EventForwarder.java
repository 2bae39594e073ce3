/*
 * Takes media events reported by a child source, moves their window index and period id into the
 * owner's coordinates, and posts them on the owner's handler, so they are delivered on that
 * handler's thread. Every forward method runs in the same order: resolveEventTarget first, drop
 * the event on null, otherwise wrap the resolved pair and event data in a runnable and post it.
 * windowInfo is read on every call, so its offset, uid and period list must describe this child
 * whenever events arrive.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventForwarder implements MediaEventListener, DisposableListener {

    /**
     * Supplies the handler that every resolved event is posted to.
     */
    public final MediaSourceHost owner;
    /**
     * Source of the window offset, window uid and known period ids used for remapping.
     */
    public final WindowMapping windowInfo;

    public EventForwarder(MediaSourceHost owner,  WindowMapping windowInfo) {
        this.owner = owner;
        this.windowInfo = windowInfo;
    }

    @Override
    public void forwardUpstreamEvent(int windowIndex,  PeriodId mediaPeriodId,  LoadEventDetails loadEventData) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            // Posting instead of calling directly moves delivery onto the owner's handler thread.
            EventRunnable runnable = new EventRunnable(this, pair, loadEventData, (byte) 22);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardLoadStarted(int windowIndex,  PeriodId mediaPeriodId, MediaLoadInfo mediaLoadData,  LoadEventDetails loadEventData) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            // One runnable class serves both load started and load completed, and the trailing 0
            // or 1 tells them apart.
            LoadEventRunnable runnable = new LoadEventRunnable(this, pair, mediaLoadData, loadEventData, (byte) 0);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardMediaPeriodCreated(int windowIndex,  PeriodId mediaPeriodId) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            // Period created and forwardEventOnly share this runnable class, with tags 0 and 1.
            EventOnlyRunnable runnable = new EventOnlyRunnable(this, pair, (byte) 0);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardFormatChanged(int windowIndex,  PeriodId mediaPeriodId,  FormatChange formatChange) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            EventRunnable runnable = new EventRunnable(this, pair, formatChange, (byte) 23);
            this.owner.handler.post(runnable);
        }
    }

    // Maps a child period id to the concatenated one; null when the period is not part of this window
    public final Pair<Integer, PeriodId> resolveEventTarget(int windowIndex,  PeriodId mediaPeriodId) {
        // A null incoming period id stays null, and only the window index is shifted.
        PeriodId returnMediaPeriodId = null;
        if (mediaPeriodId != null) {
            returnMediaPeriodId = null;

            // Matches on windowSequenceNumber alone; the first period with the same number wins,
            // and the search stops there.
            for (int i = 0; i < this.windowInfo.mediaPeriodIds.size(); i++) {
                if (((PeriodId) this.windowInfo.mediaPeriodIds.get(i)).windowSequenceNumber ==
                        mediaPeriodId.windowSequenceNumber) {
                    int indexBase = TimelineUids.INDEX_BASE;
                    // The new period uid pairs the window uid with the child uid, so identical
                    // child uids from different windows stay distinct.
                    Object periodUid = Pair.create(this.windowInfo.windowUid, mediaPeriodId.periodUid);
                    returnMediaPeriodId = mediaPeriodId.copyWithPeriodUid(periodUid);
                    break;
                }
            }

            // Returning null here makes every caller skip posting.
            if (returnMediaPeriodId == null) {
                return null;
            }
        }

        // Shifts the index by the window's offset: child window 2 with offset 5 becomes 7.
        return Pair.create(windowIndex + this.windowInfo.windowOffset, returnMediaPeriodId);
    }

    @Override
    public void forwardError(int windowIndex,  PeriodId mediaPeriodId,  Exception error) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            EventRunnable runnable = new EventRunnable(this, pair, error, (byte) 21);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardCount(int windowIndex,  PeriodId mediaPeriodId, int count) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            CountRunnable runnable = new CountRunnable(this, pair, count, (byte) 2);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardLoadCompleted(int windowIndex,  PeriodId mediaPeriodId,  MediaLoadInfo mediaLoadData,  LoadEventDetails loadEventInfo) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            LoadEventRunnable runnable = new LoadEventRunnable(this, pair, mediaLoadData, loadEventInfo, (byte) 1);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardLoadRetry(int windowIndex, PeriodId mediaPeriodId,  MediaLoadInfo mediaLoadData,  LoadEventDetails loadEventInfo, int count) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            // The retry count goes to the runnable together with the load data and the resolved
            // pair.
            RetryRunnable runnable = new RetryRunnable(this, pair, mediaLoadData, loadEventInfo, count, (byte) 1);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardLoadCanceled(int windowIndex,  PeriodId mediaPeriodId,  MediaLoadInfo mediaLoadData,  LoadEventDetails loadEventInfo,  IOException ioException, boolean wasCanceled) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            // The IOException and the wasCanceled flag are both passed along with the load data.
            ErrorRunnable runnable = new ErrorRunnable(this, pair, mediaLoadData, loadEventInfo, ioException, wasCanceled, (byte) 2);
            this.owner.handler.post(runnable);
        }
    }

    @Override
    public void forwardEventOnly(int windowIndex, PeriodId mediaPeriodId) {
        Pair<Integer, PeriodId> pair = this.resolveEventTarget(windowIndex, mediaPeriodId);
        if (pair != null) {
            EventOnlyRunnable runnable = new EventOnlyRunnable(this, pair, (byte) 1);
            this.owner.handler.post(runnable);
        }
    }
}
