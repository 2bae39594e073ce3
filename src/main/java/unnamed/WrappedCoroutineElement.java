/*
 * Context element that wraps a ContextValue and identifies itself by the static Companion key.
 * Lookup, combination and key removal are delegated to PaintFactory helpers that take this
 * element.
 */
package unnamed;

public final class WrappedCoroutineElement implements ContextElement {
   public static final MediaStoreUri Companion = new MediaStoreUri((byte) 18);
   public final ContextValue delegate;

   public WrappedCoroutineElement(ContextValue delegate) {
      this.delegate = delegate;
   }

   @Override
   public final ExecutionContext get(ContextKey key) {
      return PaintFactory.get(this, key);
   }

   @Override
   public final Object fold(ComposeFunction2 operation, Object initial) {
      // Folding visits only this element: the operation receives the initial value and this.
      return operation.invoke(initial, this);
   }

   @Override
   public final ExecutionContext plus(ExecutionContext context) {
      return PaintFactory.plus(this, context);
   }

   @Override
   public final ContextElement minusKey(ContextKey key) {
      return PaintFactory.minusKey(this, key);
   }

   @Override
   public final ContextKey getKey() {
      // Every instance returns the same key object, so all instances share one key.
      return Companion;
   }
}
