/*
 * Records once, at class load, whether the device runs API level 27 (Android 8.1) or newer.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {
    public static final boolean isAtLeastOMr1;
    public static boolean isInitialized;
    public static Method cachedMethod;

    static {
        boolean hasSystemUI;
        if (Build.VERSION.SDK_INT < 27) {
            hasSystemUI = false;
        } else {
            hasSystemUI = true;
        }
        isAtLeastOMr1 = hasSystemUI;
    }
}
