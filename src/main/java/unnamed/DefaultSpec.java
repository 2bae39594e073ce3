/*
 * A stateless SpecType shared through its single INSTANCE object.
 */
package unnamed;

public final class DefaultSpec implements SpecType {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
