/*
 * On an event, traverses nodes with TaggedStrategy.tagFifteen, passing an EventForwarder for that
 * event; onReset traverses the same way with a NodeCallback.
 */
package unnamed;

public final class PanelBehavior extends ModifierNodeBase implements EventReceiver {
   public NodeCallback renderer;

   @Override
   public final void onEvent(NodeEvent event) {
      NodeUtils.traverse(this, TaggedStrategy.tagFifteen, new EventForwarder(event, (byte) 0));
      // renderer must be non-null by this point, or this throws.
      this.renderer.getClass();
   }

   @Override
   public final void onReset() {
      NodeUtils.traverse(this, TaggedStrategy.tagFifteen, new NodeCallback((byte) 2));
   }
}
