/*
 * Listener that forwards each source info refresh to the owner's onChildSourceInfoRefreshed,
 * prefixing the call with the payload fixed at construction.
 */
package unnamed;

public final class ForwardingConsumer implements SourceInfoListener {

   public final CompositeSource owner;
   public final Object payload;


   public ForwardingConsumer(CompositeSource owner, Object payload) {
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void onSourceInfoRefreshed(MediaSourceBase source, PlayerTimeline timeline) {
      this.owner.onChildSourceInfoRefreshed(this.payload, source, timeline);
   }
}
