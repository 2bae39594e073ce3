/*
 * Wraps a playback loop; refresh() sends empty message 2 to the loop's handler.
 */
package unnamed;

public final class SessionHolder2 {
   public final PlaybackLoop session;

   public SessionHolder2(PlaybackLoop session) {
      this.session = session;
   }

   public final void refresh() {
      this.session.handler.sendEmptyMessage(2);
   }
}
