/*
 * Static helpers that pass on to Kotlin's runtime checks, and one that gives a Coil request a
 * single drawable for its placeholder, error and fallback images.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin runtime helpers the decompiled files call by this name.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Null-safe equality: two nulls are equal; otherwise the first value's equals decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property; it never returns.
     */
    public static void throwLateinitError(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The drawable shows while the image loads and wherever there is none to load or it fails. */
    public static void setImageLoaderFallback(ImageRequest.Builder request, Context context, int drawableRes) {
        // The drawable is resolved once, with the context's theme, and that one instance serves
        // all three cases.
        Drawable drawable = context.getDrawable(drawableRes);
        ImageRequests_androidKt.placeholder(request, drawable);
        ImageRequests_androidKt.error(request, drawable);
        ImageRequests_androidKt.fallback(request, drawable);
    }
}
