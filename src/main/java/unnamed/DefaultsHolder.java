/*
 * Holds one static Marker, created when the class is initialized and shared by every caller.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final Marker marker = new Marker(0);
}
