/*
 * Builds one shared ThemeKey at class load, from a DependencyFactory made with byte 25.
 */
package unnamed;

public abstract class SharedDefaults {
   public static final ThemeKey defaultCodec;

   static {
      DependencyFactory factory = new DependencyFactory((byte)25);
      defaultCodec = new ThemeKey(factory, (byte)1);
   }
}
