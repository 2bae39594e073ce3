/*
 * Runnable that reads the track type of the renderer at index from the session, creates an event
 * record from the session's event sink, and dispatches it with id 1033 and a ModeDispatcher
 * carrying the record, index, type and flag.
 */
package unnamed;

public final class TrackEventPoster implements Runnable {
 public final TrackSession session;
    public final int index;
    public final boolean flag;

 public TrackEventPoster(TrackSession trackSession, int i, boolean z) {
  this.session = trackSession;
  this.index = i;
  this.flag = z;
 }

 @Override
 public final void run() {
  EventSink trackEventDispatcher = this.session.eventSink;
  int trackIndex = this.index;
  byte rendererType = ((TrackSample) this.session.renderers[trackIndex].holder).trackType;
  EventRecord eventTime = trackEventDispatcher.createEvent();
  trackEventDispatcher.dispatchEvent(eventTime, 1033, new ModeDispatcher(eventTime, trackIndex, rendererType, this.flag));
 }
}
