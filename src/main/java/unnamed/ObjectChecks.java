/*
 * A static-only wrapper. Two nulls are equal, one null is unequal, and anything else compares with
 * first.equals(second).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null-safe equality, as the decompiled files call it by this name.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
