/*
 * Holds one DelegateTarget, set at construction and never reassigned.
 */
package unnamed;

public final class DelegatingHolder implements Holder {

   public final DelegateTarget delegate;

   public DelegatingHolder(DelegateTarget delegate) {
      this.delegate = delegate;
   }
}
