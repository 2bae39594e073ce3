/*
 * Reads the Android SDK level once, through reflection, into a shared static so the code still
 * loads where Android classes are absent.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class AndroidSdkInt {

    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        Integer sdkInt = null;
        try {
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = versionClass.getField("SDK_INT");
            Object sdkIntObj = sdkIntField.get(null);
            if (sdkIntObj instanceof Integer) {
                sdkInt = (Integer)sdkIntObj;
            }
        } catch (Throwable ignore) {
            // ignore
        }

        // Any failure, a non-Integer field, or a zero or negative level all give null.
        return (sdkInt == null || sdkInt <= 0) ? null : sdkInt;
    }
}
