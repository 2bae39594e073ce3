/*
 * Adds a single no-argument get method on top of both parent interfaces.
 */
package unnamed;

public interface ObjectSupplier extends KPropertyRef, ComposeFunction0 {
   Object get();
}
