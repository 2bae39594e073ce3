/*
 * Holds one shared ThemeKey, built once at class load from a DependencyFactory, for use as a
 * default codec.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ThemeKey DEFAULT_CODEC;

    static {
        DependencyFactory factory = new DependencyFactory((byte) 18);
        ThemeKey serializer = new ThemeKey(factory, (byte) 0);
        DEFAULT_CODEC = serializer;
    }
}
