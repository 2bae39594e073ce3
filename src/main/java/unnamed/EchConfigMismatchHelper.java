/*
 * Static helpers that test whether an Object is an EchConfigMismatchException and cast it to that
 * type; the cast throws ClassCastException for any other non-null object.
 */
package unnamed;

import android.net.ssl.EchConfigMismatchException;

public abstract class EchConfigMismatchHelper {
    public static EchConfigMismatchException castToEchConfigMismatch(Object obj) {
        return (EchConfigMismatchException) obj;
    }

    public static boolean isEchConfigMismatch(Object obj) {
        return obj instanceof EchConfigMismatchException;
    }
}
