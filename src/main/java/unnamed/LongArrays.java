/*
 * Supplies one shared zero-length long array, created during class initialization.
 */
package unnamed;

public abstract class LongArrays {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new LongStore(0);
        EMPTY_LONG_ARRAY = new long[0];
    }
}
