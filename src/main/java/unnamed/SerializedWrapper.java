/*
 * Immutable holder of a single Converter given at construction.
 */
package unnamed;

public final class SerializedWrapper {
        public final Converter serializer;

        public SerializedWrapper(Converter serializer) {
            this.serializer = serializer;
        }
    }
