/*
 * Static entry point that forwards view layout and transition visibility calls to one
 * TransformViewImpl chosen at class load: the API 29 variant on SDK 29 and above, and the base one
 * otherwise.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class TransformViewHelper {

    /**
     * The field is not final, so it can be replaced after class load, and the static methods then
     * use the new instance.
     */
    public static TransformViewImpl IMPL;
    public static final ViewProperty TRANSLATION_ALPHA;

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }

    static {
        TransformViewImpl version = Build.VERSION.SDK_INT >= 29
                ? new TransformViewImplApi29() : new TransformViewImpl();
        IMPL = version;
        TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", (byte) 18);
        new ViewProperty(Rect.class, "clipBounds", (byte) 19);
    }
}
