/*
 * Builds one shared ThemeKey from a ProvidedValueFactory, once, when the class is initialized.
 */
package unnamed;

public abstract class AnimationDefaults {

    public static final ThemeKey DEFAULT_ANIMATION;

    static  {
        ProvidedValueFactory factory = new ProvidedValueFactory((byte) 10);
        DEFAULT_ANIMATION = new ThemeKey(factory, (byte) 1);
    }
}
