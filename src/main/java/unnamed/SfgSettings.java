/*
 * Reads the io.ktor.internal.disable.sfg system property once, at class initialization.
 */
package unnamed;

public abstract class SfgSettings {
    /**
     * True only when the property equals "true" according to AppUtils.objectsEqual.
     */
    public static final boolean sfgDisabled = AppUtils.objectsEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
