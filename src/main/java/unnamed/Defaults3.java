/*
 * Sets DEFAULT_VALUE to zero, and class initialisation also constructs a ValueHolder with zero
 * that is then discarded.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ValueHolder(0);
    }
}
