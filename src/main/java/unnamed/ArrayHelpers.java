/*
 * Turns Java arrays into Kotlin lists through the standard library.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin array helpers under the name the files call them by.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }
}
