/*
 * Marker interface that adds no members to FutureHandle.
 */
package unnamed;

public interface ContentSlot extends FutureHandle {
}
