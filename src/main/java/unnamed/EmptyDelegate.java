/*
 * DelegateBase subclass that adds no members, so it behaves exactly as its base.
 */
package unnamed;

public final class EmptyDelegate extends DelegateBase {
}
