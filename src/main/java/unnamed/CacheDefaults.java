/*
 * Creates one shared ByteBufferPool, with a size argument of 2048, when the class is initialized.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final ByteBufferPool DEFAULT_CACHE;

    static  {
        DEFAULT_CACHE = new ByteBufferPool(2048);
        new ByteArrayPool(2048);
    }
}
