/*
 * Returns the name as given, or the empty string for null, so collators never receive null.
 */
package unnamed;

/**
 * The string a sort preset compares for a name; a missing name sorts as an empty one.
 */
public final class SortKeys {
    private SortKeys() {
    }

    public static String keyOf(SortOrderBase order, String name) {
        return name == null ? "" : name;
    }
}
