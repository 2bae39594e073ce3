/*
 * Holds one ThemeKey built at class load from SpecFactory.DEFAULT with byte 0.
 */
package unnamed;

public abstract class ThemeLocals {
    public static final ThemeKey defaultSpec = new ThemeKey(SpecFactory.DEFAULT, (byte) 0);
}
