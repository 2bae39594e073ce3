/*
 * Video frame sink whose frame listener and next sink are set only through handleMessage. Each
 * rendered frame goes to the listener if one is set, and release and disable pass straight down
 * the chain of next sinks.
 */
package unnamed;

import android.media.MediaFormat;

public final class ChainedVideoSink implements VideoFrameListener, MessageTarget {

   public VideoFrameListener listener;
   public ChainedVideoSink next;


   /**
    * Does no work of its own; it only delegates to the next sink, so the call ends at the last
    * link whose next is null.
    */
   public final void release() {
      ChainedVideoSink next = this.next;
      if(next != null) {
         next.release();
      }

   }

   @Override
   public final void onFrameRendered(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.b format, MediaFormat mediaFormat) {
      VideoFrameListener listener = this.listener;
      if(listener != null) {
         listener.onFrameRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

   }

   public final void disable() {
      ChainedVideoSink next = this.next;
      if(next != null) {
         next.disable();
      }

   }

   @Override
   public final void handleMessage(int msg, Object obj) {
      // The casts fail with ClassCastException if obj has the wrong type. Codes other than the
      // three handled here are ignored.
      switch(msg) {
         case 7: {
            this.listener = (VideoFrameListener)obj;
            break;
         }
         case 8: {
            this.next = (ChainedVideoSink)obj;
            break;
         }
         case 10000: {
            if(obj != null) {
               ExceptionThrower.raise();
            }
            break;
         }
      }

   }
}
