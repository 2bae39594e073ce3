/*
 * Hands a Java array to Kotlin's listOf, giving Kotlin callers a list of the same elements in the
 * same order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin library helpers under the name the files call them by.
 */
public final class EmptyComposable {
    private EmptyComposable() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
