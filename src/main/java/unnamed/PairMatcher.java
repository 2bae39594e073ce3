/*
 * Matches a given pair against first() and second(), comparing each position separately.
 */
package unnamed;

public interface PairMatcher {

    Object first();

    Object second();

    default boolean matches(Object first, Object second) {
        return AppUtils.objectsEqual(first, first()) && AppUtils.objectsEqual(second, second());
    }
}
