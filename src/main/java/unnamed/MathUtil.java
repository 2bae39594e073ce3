/*
 * Starts a StringBuilder with five parts appended in order, for the caller to finish. For example,
 * ("Song(id=", 3, ", title=", "x", ", ") gives "Song(id=3, title=x, ".
 */
package unnamed;

/**
 * Helpers the decompiled files call by this name.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * The opening of a data class's toString: five parts in order.
     */
    public static StringBuilder builderOf(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
