/*
 * Both entry points throw UnknownFieldException carrying the element index the decoder gave, so
 * neither one ever returns normally.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * What generated serializers call when the decoder names an element index they don't have.
 */
public final class SerializationErrors {
    private SerializationErrors() {
    }

    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
