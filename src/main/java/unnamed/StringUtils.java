/*
 * Exposes Kotlin's isBlank to Java: it is true for empty text or text made only of whitespace.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin text helpers the decompiled files call by this name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
