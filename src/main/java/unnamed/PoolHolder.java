/*
 * Holds one static IntPool, built with 128, shared by all callers.
 */
package unnamed;

public abstract class PoolHolder {
    public static final IntPool pool = new IntPool(128);
}
