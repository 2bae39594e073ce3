/*
 * Holds one shared ColorValue constant built from fixed components.
 */
package unnamed;

public abstract class DefaultColors {
    public static final ColorValue DEFAULT_COLOR = new ColorValue(0.1f, 0.1f, 0, 1);
}
