/*
 * Marker interface that adds no members to ComposeDelegateInterface.
 */
package unnamed;

public interface CompositeSource extends ComposeDelegateInterface {}
