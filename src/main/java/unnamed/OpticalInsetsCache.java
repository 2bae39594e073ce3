/*
 * Looks up by reflection, once at class load, the Drawable.getOpticalInsets method and the left,
 * top, right and bottom fields of android.graphics.Insets. It publishes them through static fields
 * together with an availability flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class OpticalInsetsCache {
    public static Method getOpticalInsetsMethod;
    public static Field insetsLeftField;
    public static Field insetsTopField;
    public static Field insetsRightField;
    public static Field insetsBottomField;
    /**
     * When this is false, all five handles are null.
     */
    public static boolean available;

    static {
        Method method = null;
        Field left = null;
        Field top = null;
        Field right = null;
        Field bottom = null;
        // found is assigned on both paths, so it is always set before the publish step.
        boolean found;
        try {
            Class insetsClass = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets", (Class[]) null);
            left = insetsClass.getField("left");
            top = insetsClass.getField("top");
            right = insetsClass.getField("right");
            bottom = insetsClass.getField("bottom");
            found = true;
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            found = false;
        }
        // all reflection handles are kept only when every lookup succeeded
        if (found) {
            getOpticalInsetsMethod = method;
            insetsLeftField = left;
            insetsTopField = top;
            insetsRightField = right;
            insetsBottomField = bottom;
            available = true;
        } else {
            getOpticalInsetsMethod = null;
            insetsLeftField = null;
            insetsTopField = null;
            insetsRightField = null;
            insetsBottomField = null;
            available = false;
        }
    }
}
