/*
 * VectorResolver variant whose isRunning reports false unless an implementer overrides it.
 */
package unnamed;

public interface NonPlayableSource extends VectorResolver {
    @Override
    default boolean isRunning() {
        return false;
    }
}
