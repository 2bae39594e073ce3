/*
 * Declares a ComposeDelegateInterface implementation that adds no members.
 */
package unnamed;

public final class EmptyHandler implements ComposeDelegateInterface {}
