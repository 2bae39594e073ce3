/*
 * Holds NONE, which the static initializer sets to 0; the same initializer also calls
 * System.lineSeparator() and discards the result.
 */
package unnamed;

public abstract class PlatformConstants {
    public static final int NONE;

    static {
        NONE = 0;
        System.lineSeparator();
    }
}
