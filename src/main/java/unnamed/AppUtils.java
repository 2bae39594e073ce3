package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin runtime helpers the decompiled files call by this name.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwLateinitError(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
